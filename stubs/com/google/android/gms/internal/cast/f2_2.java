// Stand-in for Play services Cast's internal Handler under its obfuscated name (internal.cast.f2).
package com.google.android.gms.internal.cast;

import android.os.Handler;
import android.os.Looper;

public class f2_2 extends Handler {
    public f2_2(Looper looper) {
        super(looper);
    }
}
