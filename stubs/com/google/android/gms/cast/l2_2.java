// Stand-in for Play services Cast's internal device-controller listener (cast.l2): told the status code when the
// device connection is suspended (c).
package com.google.android.gms.cast;

public interface l2_2 {
    void c(int statusCode);
}
