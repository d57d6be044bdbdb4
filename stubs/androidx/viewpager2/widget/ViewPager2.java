// Stand-in for androidx.viewpager2 (Google Maven only) ViewPager2: a plain FrameLayout that inflates and lays out its children.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
