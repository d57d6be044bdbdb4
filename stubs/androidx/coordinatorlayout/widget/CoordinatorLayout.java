// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a plain frame that stacks its children;
// the code only tests views against its type and walks its children.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
