// Stand-in for androidx.viewpager.widget.ViewPager; the code only tests views against its type.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
