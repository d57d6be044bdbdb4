package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.LayoutIds;
import res.ResourceIds;

public final class RefreshListSearchBinding implements ViewBinding {

    private final LinearLayout root;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final RecyclerView searchResults;

    private RefreshListSearchBinding(
            LinearLayout root,
            SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView,
            RecyclerView searchResults) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.searchResults = searchResults;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RefreshListSearchBinding bind(View rootView) {
        int id;
        missingId: {

        id = ResourceIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            break missingId;
        }

        id = ResourceIds.refreshLayout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            break missingId;
        }

        id = ResourceIds.searchResults;
        RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
        if (searchResults == null) {
            break missingId;
        }

        return new RefreshListSearchBinding(
                (LinearLayout) rootView,
                refreshLayout,
                recyclerView,
                searchResults
        );
        }

        // Reached only when a required child view is missing
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    public static RefreshListSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.refreshList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
