// Stand-in for Play services Cast's LaunchOptions (cast.k): handed on to the device as it is.
package com.google.android.gms.cast;

public final class k {
}
