/*
 * Binds the main layout, a LinearLayout root holding a BottomNavigationView and a ViewPager2. bind
 * checks the bottom navigation first and the pager second, keeping the id being checked in id so a
 * missing view is named in the NullPointerException thrown after the labeled block. inflate
 * creates the tree from LayoutIds.main and passes it to bind, so every path ends in either a
 * binding with both children set or an exception.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import res.LayoutIds;
import res.ResourceIds;

public final class MainBinding implements ViewBinding {

    private final LinearLayout root;

    public final BottomNavigationView bottomNav;

    public final ViewPager2 viewPager;

    private MainBinding(
            LinearLayout root,
            BottomNavigationView bottomNav,
            ViewPager2 viewPager) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MainBinding bind(View rootView) {
        int id;
        missingId: {

        id = ResourceIds.bottomNav;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
        if (bottomNav == null) {
            break missingId;
        }

        id = ResourceIds.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            break missingId;
        }

        // Casting rootView to LinearLayout throws ClassCastException if bind is called on a view
        // tree whose root is some other type.
        return new MainBinding(
                (LinearLayout) rootView,
                bottomNav,
                viewPager
        );
        }

        // Reached only when a required child view is missing
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The one-argument overload passes a null parent and false, so the view is neither attached
     * nor given parent layout params.
     */
    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
