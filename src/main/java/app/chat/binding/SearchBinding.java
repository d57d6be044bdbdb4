/*
 * Binds the search layout, a LinearLayout root holding a RecyclerView, an AppCompatEditText, a
 * LinearLayout container and a TextView. bind looks up each child inside a labeled block and
 * breaks to a single throw at the first null, so the exception names the missing resource. A
 * returned binding has all four fields non-null. inflate builds the tree from LayoutIds.search and
 * always finishes in bind.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import res.LayoutIds;
import res.ResourceIds;

public final class SearchBinding implements ViewBinding {

    private final LinearLayout root;

    public final RecyclerView messageList;

    public final AppCompatEditText searchInput;

    public final LinearLayout emptyContainer;

    public final TextView emptyText;

    private SearchBinding(
            LinearLayout root,
            RecyclerView messageList,
            AppCompatEditText searchInput,
            LinearLayout emptyContainer,
            TextView emptyText) {
        this.root = root;
        this.messageList = messageList;
        this.searchInput = searchInput;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SearchBinding bind(View rootView) {
        int id;
        missingId: {

        // The field messageList is filled from ResourceIds.recyclerView, so a failure here reports
        // the recyclerView resource name.
        id = ResourceIds.recyclerView;
        RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
        if (messageList == null) {
            break missingId;
        }

        id = ResourceIds.searchInput;
        AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
            break missingId;
        }

        id = ResourceIds.emptyContainer;
        LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
        if (emptyContainer == null) {
            break missingId;
        }

        id = ResourceIds.emptyText;
        // An emptyText view that is found but is not a TextView fails the generic cast at this
        // assignment with ClassCastException, not with the NullPointerException below.
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            break missingId;
        }

        // emptyContainer and the root are both LinearLayout, so their argument positions must stay
        // as the constructor declares them.
        return new SearchBinding(
                (LinearLayout) rootView,
                messageList,
                searchInput,
                emptyContainer,
                emptyText
        );
        }

        // Reached only when a required child view is missing
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
