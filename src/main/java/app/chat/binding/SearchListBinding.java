/*
 * Wraps a search list screen whose root is a LinearLayout, exposing a title, a RecyclerView inside
 * a SmartRefreshLayout, a search field, an icon and a content layout. Ids come from
 * resources.ResourceIds and the layout from resources.LayoutIds, not from R. inflate builds the
 * layout unattached, optionally adds it to the parent, and passes the root to bind. bind checks
 * six children through nested ifs, builds the binding only when all six are present, and otherwise
 * throws a NullPointerException naming the first id that failed.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resources.LayoutIds;
import resources.ResourceIds;

/**
 * Public fields are non-null after bind returns; bind throws rather than pass a null child to the
 * constructor.
 */
public final class SearchListBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout contentLayout;
    /**
     * Bound from ResourceIds.actionIcon, the fifth id checked.
     */
    public final AppCompatImageView backButton;
    public final AppCompatEditText searchInput;
    public final TextView titleView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * The parameter order matches bind's lookup order; several parameters have distinct types, so
     * a mismatch is usually caught at compile time.
     */
    private SearchListBinding(LinearLayout root,
                               TextView titleView,
                               RecyclerView recyclerView,
                               SmartRefreshLayout refreshLayout,
                               AppCompatEditText searchInput,
                               AppCompatImageView backButton,
                               LinearLayout contentLayout) {
        this.root = root;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SearchListBinding bind(View view) {
        // id is updated before each lookup, so when a nested if fails it still holds the id of the
        // missing view.
        int id = ResourceIds.titleView;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ResourceIds.refreshLayout;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                if (refreshLayout != null) {
                    id = ResourceIds.searchInput;
                    AppCompatEditText searchInput = ViewBindings.findChildViewById(view, id);
                    if (searchInput != null) {
                        id = ResourceIds.actionIcon;
                        AppCompatImageView backButton = ViewBindings.findChildViewById(view, id);
                        if (backButton != null) {
                            id = ResourceIds.contentLayout;
                            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
                            if (contentLayout != null) {
                                // The innermost branch is reached only if all six lookups
                                // succeeded. The root is cast to LinearLayout unchecked.
                                return new SearchListBinding((LinearLayout) view, titleView, recyclerView, refreshLayout, searchInput, backButton, contentLayout);
                            }
                        }
                    }
                }
            }
        }
        // Every failing branch falls through to here. For example, if ResourceIds.searchInput is
        // absent, id holds that value and its full resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        // The message is the string from StringDecoder._se_v1 with the resource name appended.
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(resourceName));
    }

    public static SearchListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static SearchListBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // The layout comes from LayoutIds.searchList. It is added to the parent by hand after
        // inflation, so bind always receives the layout root. A null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(LayoutIds.searchList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
