/*
 * Binds the refresh_list2 layout, whose LinearLayout root holds a title TextView, a RecyclerView,
 * a SmartRefreshLayout and a CommonLoadingView. bind resolves the four children in that order and
 * only then constructs the binding, so every public field is non-null. The inflate overloads
 * produce the root and route it through bind.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.chat.base.ui.components.CommonLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resources.LayoutIds;
import resources.ResourceIds;

public final class RefreshList2Binding implements ViewBinding {
    private final LinearLayout root;

    public final TextView title;

    public final RecyclerView list;

    public final SmartRefreshLayout refresh;

    public final CommonLoadingView loadingView;

    private RefreshList2Binding(LinearLayout root, TextView title, RecyclerView list,
                                SmartRefreshLayout refresh, CommonLoadingView loadingView) {
        this.root = root;
        this.title = title;
        this.list = list;
        this.refresh = refresh;
        this.loadingView = loadingView;
    }

    public static RefreshList2Binding bind(View view) {
        // The title uses refresh_title, unlike the plain title id looked up in TitledList2Binding.
        int id = ResourceIds.refresh_title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = ResourceIds.list;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {
                id = ResourceIds.refresh;
                SmartRefreshLayout refresh = ViewBindings.findChildViewById(view, id);
                if (refresh != null) {
                    // The loading view is checked last, so when several children are missing the
                    // error names the earliest one in this order, title first.
                    id = ResourceIds.loading_view;
                    CommonLoadingView loadingView = ViewBindings.findChildViewById(view, id);
                    if (loadingView != null) {
                        // The root cast requires a LinearLayout at the top of the layout.
                        return new RefreshList2Binding((LinearLayout) view, title, list, refresh, loadingView);
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder._se_v1("")
                .intern().concat(resourceName));
    }

    public static RefreshList2Binding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent, so the root gets no parent layout parameters and is
        // never attached.
        return inflate(inflater, null, false);
    }

    public static RefreshList2Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.refresh_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
