// Stand-in for androidx.core.view.WindowInsetsCompat over the platform's WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    private final WindowInsets insets;

    WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets getInsets(int typeMask) {
        return new Insets(insets.getInsets(typeMask).bottom);
    }

    public static final class Type {
        public static int navigationBars() {
            return WindowInsets.Type.navigationBars();
        }
    }
}
