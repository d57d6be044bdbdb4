// Stand-in for Play services Cast's device-controller listener type (cast.internal.k): what the device reports to.
package com.google.android.gms.cast.internal;

public interface k {
}
