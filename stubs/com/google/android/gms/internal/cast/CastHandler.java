// Stand-in for Play services Cast's internal Handler.
package com.google.android.gms.internal.cast;

import android.os.Handler;
import android.os.Looper;

public class CastHandler extends Handler {
    public CastHandler(Looper looper) {
        super(looper);
    }
}
