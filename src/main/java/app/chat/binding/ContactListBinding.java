/*
 * Binds the contactList layout: its LinearLayout root, a side bar with its tips view, two
 * RecyclerViews and a TextView. bind searches the given root for the five children in a fixed
 * order inside a labeled block. The first null breaks out of the block to the throw, and reaching
 * the return means all five exist. Both inflate overloads end in bind, so a binding built either
 * way has no null fields.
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

import com.chat.base.views.sidebar.QuickSideBarTipsView;
import com.chat.base.views.sidebar.QuickSideBarView;

import res.LayoutIds;
import res.ResourceIds;

public final class ContactListBinding implements ViewBinding {

    private final LinearLayout root;

    public final QuickSideBarView sideBar;

    public final RecyclerView contactList;

    public final com.chat.base.views.sidebar.QuickSideBarTipsView tipsView;

    public final RecyclerView searchResults;

    public final TextView letterHint;

    private ContactListBinding(
            LinearLayout root,
            QuickSideBarView sideBar,
            RecyclerView contactList,
            com.chat.base.views.sidebar.QuickSideBarTipsView tipsView,
            RecyclerView searchResults,
            TextView letterHint) {
        this.root = root;
        this.sideBar = sideBar;
        this.contactList = contactList;
        this.tipsView = tipsView;
        this.searchResults = searchResults;
        this.letterHint = letterHint;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ContactListBinding bind(View rootView) {
        // id is left holding the last id looked up, which on a break is the missing one; for
        // example, if tipsView and sideBar are found but the recyclerView id is not, the exception
        // names that recyclerView resource.
        int id;
        missingId: {

        id = ResourceIds.tipsView;
        // findChildViewById is generic, so this assignment casts the found view to
        // QuickSideBarTipsView; a view of another class under this id throws ClassCastException
        // rather than breaking out.
        QuickSideBarTipsView tipsView = ViewBindings.findChildViewById(rootView, id);
        if (tipsView == null) {
            break missingId;
        }

        id = ResourceIds.sideBar;
        QuickSideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
        if (sideBar == null) {
            break missingId;
        }

        id = ResourceIds.recyclerView;
        RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
        if (contactList == null) {
            break missingId;
        }

        id = ResourceIds.emptyText;
        TextView letterHint = ViewBindings.findChildViewById(rootView, id);
        if (letterHint == null) {
            break missingId;
        }

        id = ResourceIds.searchResults;
        RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
        if (searchResults == null) {
            break missingId;
        }

        // Constructor arguments are positional, and contactList and searchResults share the
        // RecyclerView type, so swapping them would compile and bind the wrong list to each field.
        return new ContactListBinding(
                (LinearLayout) rootView,
                sideBar,
                contactList,
                tipsView,
                searchResults,
                letterHint
        );
        }

        // Reached only when a required child view is missing
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    public static ContactListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.contactList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
