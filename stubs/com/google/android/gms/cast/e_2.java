// Stand-in for Play services Cast's Cast entry class under its obfuscated name (cast.e): the options a device
// controller is built with (c_2), the listener of device and application changes (d_2), the message callback of a
// namespace (e_3) and the result of launching or joining an application (a_2).
package com.google.android.gms.cast;

import android.os.Bundle;

public final class e_2 {
    private e_2() {
    }

    /** Result of launching or joining an application. */
    public interface a_2 {
    }

    /** CastOptions: the device (b), the listener (c), extras (d) and flags (e). */
    public static final class c_2 {
        public final CastDevice b;
        public final d_2 c;
        public final Bundle d;
        public final long e;

        public c_2(CastDevice device, d_2 listener, long flags, Bundle extras) {
            this.b = device;
            this.c = listener;
            this.e = flags;
            this.d = extras;
        }
    }

    /** Cast.Listener: each change of the device or its application; all do nothing unless overridden. */
    public abstract static class d_2 {
        public void onApplicationStatusChanged() {
        }

        public void onApplicationMetadataChanged(com.google.android.gms.cast.d_2 metadata) {
        }

        public void onApplicationDisconnected(int statusCode) {
        }

        public void onActiveInputStateChanged(int activeInputState) {
        }

        public void onStandbyStateChanged(int standbyState) {
        }

        public void onVolumeChanged() {
        }
    }

    /** MessageReceivedCallback of one namespace. */
    public interface e_3 {
        void onMessageReceived(CastDevice device, String namespace, String message);
    }
}
