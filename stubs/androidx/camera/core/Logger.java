// Stand-in for CameraX's Logger: d(tag, message) writes a debug line.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
