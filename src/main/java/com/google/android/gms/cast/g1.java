package com.google.android.gms.cast;

import java.util.List;

public final class g1 implements Runnable {

    public final h1_2 a;
    public final int b;

    public g1(h1_2 channelCallbacks, int value) {
        this.a = channelCallbacks;
        this.b = value;
    }

    public final void run() {
        h1_2 channelCallbacks = this.a;
        i1_2.N(channelCallbacks.a, 3);
        int value = this.b;
        synchronized (i1_2.b0(channelCallbacks.a)) {
            for (l2_2 listener : (List<l2_2>) i1_2.b0(channelCallbacks.a)) {
                listener.c(value);
            }
        }
    }
}
