// Stand-in for Play services Cast's JoinOptions (cast.j1): handed on to the device as it is.
package com.google.android.gms.cast;

public final class j1_2 {
}
