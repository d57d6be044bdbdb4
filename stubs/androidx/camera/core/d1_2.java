// Stand-in for CameraX's logger (obfuscated name d1_2): a(tag, message) writes a debug line.
package androidx.camera.core;

import android.util.Log;

public final class d1_2 {
    private d1_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
