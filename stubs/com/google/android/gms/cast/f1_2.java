// Stand-in for Play services Cast's application-disconnected runnable (cast.f1): the same work as d1_2.
package com.google.android.gms.cast;

final class f1_2 extends d1_2 {
    f1_2(h1_2 callbacks, int statusCode) {
        super(callbacks, statusCode);
    }
}
