// Stand-in for Play services Cast's Cast entry class: the options a device controller is built with (CastOptions),
// the listener of device and application changes (Listener), the message callback of a namespace
// (MessageReceivedCallback) and the result of launching or joining an application (ApplicationConnectionResult).
package com.google.android.gms.cast;

import android.os.Bundle;

public final class Cast {
    private Cast() {
    }

    /** Result of launching or joining an application. */
    public interface ApplicationConnectionResult {
    }

    /** CastOptions: the device, the listener, extras and flags. */
    public static final class CastOptions {
        public final CastDevice device;
        public final Listener listener;
        public final Bundle extras;
        public final long flags;

        public CastOptions(CastDevice device, Listener listener, long flags, Bundle extras) {
            this.device = device;
            this.listener = listener;
            this.flags = flags;
            this.extras = extras;
        }
    }

    /** Cast.Listener: each change of the device or its application; all do nothing unless overridden. */
    public abstract static class Listener {
        public void onApplicationStatusChanged() {
        }

        public void onApplicationMetadataChanged(com.google.android.gms.cast.ApplicationMetadata metadata) {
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
    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice device, String namespace, String message);
    }
}
