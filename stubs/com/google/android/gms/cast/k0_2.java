// Stand-in for Play services Cast's device equipment info (cast.k0), part of a device status.
package com.google.android.gms.cast;

public final class k0_2 {
}
