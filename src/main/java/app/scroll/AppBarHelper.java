/*
 * Hooks app bar state reporting into a coordinator layout. When the content root is a
 * CoordinatorLayout, the host's controller is disabled and each direct AppBarLayout child gets an
 * offset listener that forwards expanded and collapsed flags to the given listener; other roots
 * leave the host untouched. Any Throwable raised while binding is printed rather than rethrown.
 */
package app.scroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import callbacks.AppBarStateListener;
import widget.CoordinatorHost;

public abstract class AppBarHelper {

    public static void bindAppBar(View contentRoot, CoordinatorHost host, final AppBarStateListener listener) {
        try {
            if (contentRoot instanceof CoordinatorLayout) {
                host.getController().setEnabled(false);
                ViewGroup vg = (ViewGroup) contentRoot;
                for (int i = vg.getChildCount() - 1; 0 <= i; i--) {
                    final View v = vg.getChildAt(i);
                    if (v instanceof AppBarLayout) {
                        AppBarLayout abl = (AppBarLayout) v;
                        // verticalOffset is 0 when fully expanded and grows negative as the bar
                        // collapses: with a total scroll range of 200, an offset of -200 gives 200
                        // + -200 = 0, so collapsed is reported.
                        abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // reports whether the app bar is fully expanded and whether it is fully collapsed
                                listener.onAppBarStateChanged(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
