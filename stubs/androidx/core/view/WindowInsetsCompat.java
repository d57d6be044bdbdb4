// Stand-in for androidx.core.view.WindowInsetsCompat over the platform's WindowInsets.
// Obfuscated names as called: f(int) is getInsets(typeMask), Type.d() is navigationBars().
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    private final WindowInsets insets;

    WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets f(int typeMask) {
        return new Insets(insets.getInsets(typeMask).bottom);
    }

    public static final class Type {
        public static int d() {
            return WindowInsets.Type.navigationBars();
        }
    }
}
