package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for `include_search_list.xml`.
 */
public final class IncludeSearchListBinding implements ViewBinding {
    /** Root search-list layout. */
    private final LinearLayout root;

    /** Text input. */
    public final AppCompatEditText searchInput;

    /** Refresh container for the list. */
    public final SmartRefreshLayout refreshLayout;

    /** Recycler list. */
    public final RecyclerView list;

    private IncludeSearchListBinding(LinearLayout root,
            RecyclerView list,
            SmartRefreshLayout refreshLayout,
            AppCompatEditText searchInput) {
        this.root = root;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.searchInput = searchInput;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds the already-inflated search-list view hierarchy. */
    public static IncludeSearchListBinding bind(View rootView) {
        int viewId;
        view_missing: {
            viewId = R.id.rv_msglist;
            RecyclerView list = ViewBindings.findChildViewById(rootView, viewId);
            if (list == null) break view_missing;
            viewId = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (refreshLayout == null) break view_missing;
            viewId = R.id.et_input;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, viewId);
            if (searchInput == null) break view_missing;
            return new IncludeSearchListBinding((LinearLayout) rootView, list, refreshLayout, searchInput);
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    /** Inflates the standard detached search-list layout. */
    public static IncludeSearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the standard search-list layout with optional attachment. */
    public static IncludeSearchListBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_search_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
