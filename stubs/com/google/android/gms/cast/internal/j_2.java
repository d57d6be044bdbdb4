// Stand-in for Play services Cast's device-controller listener base (cast.internal.j); the subclass holds the calls.
package com.google.android.gms.cast.internal;

public abstract class j_2 implements k {
}
