// Stand-in for androidx.core.view.ViewCompat: the root window insets of a view, from the platform.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

public class ViewCompat {
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsCompat(insets);
    }
}
