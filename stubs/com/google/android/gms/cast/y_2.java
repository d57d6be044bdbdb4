// Stand-in for Play services Cast's remote-display client builder (cast.y): the remote display is the host's, so its
// client is always connected and runs each call at once.
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

final class y_2 extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper,
            com.google.android.gms.common.internal.d_2 settings, Object options,
            com.google.android.gms.common.api.e_2.a_2 connectionCallbacks,
            com.google.android.gms.common.api.e_2.b_2 failedListener) {
        return new com.google.android.gms.common.api.a_2.f_2() {
            @Override
            public void connect(Runnable onConnected) {
                onConnected.run();
            }

            @Override
            public boolean isConnected() {
                return true;
            }

            @Override
            public void disconnect() {
            }
        };
    }
}
