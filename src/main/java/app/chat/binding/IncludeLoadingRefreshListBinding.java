/*
 * Wraps a list screen section whose root is a LinearLayout, exposing an empty-state text view, a
 * RecyclerView, a SmartRefreshLayout and a CommonLoadingView. inflate creates the layout
 * unattached, optionally adds it to the given parent, and passes the root to bind. bind resolves
 * the four children in the order text, list, refresh layout, loading view. It returns a binding
 * only when every lookup succeeds, and otherwise throws a NullPointerException naming the first id
 * not found.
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

import app.R;

import com.chat.base.ui.components.CommonLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for `include_loading_refresh_list.xml`.
 */
public final class IncludeLoadingRefreshListBinding implements ViewBinding {
    /** Root refresh-list container. */
    private final LinearLayout root;

    /** Swipe-refresh wrapper around the list. */
    public final SmartRefreshLayout refreshLayout;

    /** Shared loading indicator. */
    public final CommonLoadingView loadingView;

    /**
     * Resolved from R.id.tv_text, the same id IncludeTitledListBinding uses for its title.
     */
    public final TextView emptyText;

    /** Main recycler list. */
    public final RecyclerView list;

    /**
     * Only bind calls this constructor, after confirming all four children exist.
     */
    private IncludeLoadingRefreshListBinding(LinearLayout root,
            TextView emptyText,
            RecyclerView list,
            SmartRefreshLayout refreshLayout,
            CommonLoadingView loadingView) {
        this.root = root;
        this.emptyText = emptyText;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.loadingView = loadingView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds the already-inflated refresh-list hierarchy. */
    public static IncludeLoadingRefreshListBinding bind(View rootView) {
        // Updated before each lookup, so when a break happens it identifies the failing child.
        int viewId;
        // A null result at any step jumps past the return to the exception below.
        view_missing: {
            viewId = R.id.tv_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, viewId);
            if (emptyText == null) break view_missing;
            viewId = R.id.rv_msglist;
            RecyclerView list = ViewBindings.findChildViewById(rootView, viewId);
            if (list == null) break view_missing;
            viewId = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (refreshLayout == null) break view_missing;
            viewId = R.id.loading_view;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, viewId);
            if (loadingView == null) break view_missing;
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new IncludeLoadingRefreshListBinding((LinearLayout) rootView, emptyText, list,
                    refreshLayout, loadingView);
        }
        // For example, if R.id.refresh_layout is absent, the text and list lookups succeed, viewId
        // is still R.id.refresh_layout, and its name ends up in the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    /** Inflates the standard detached refresh-list layout. */
    public static IncludeLoadingRefreshListBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /** Inflates the standard refresh-list layout with optional attachment. */
    public static IncludeLoadingRefreshListBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The view is added to the parent manually after inflation, so inflate returns the layout
        // root rather than the parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.include_loading_refresh_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
