// Stand-in for Play services Cast's JoinOptions: handed on to the device as it is.
package com.google.android.gms.cast;

public final class JoinOptions {
}
