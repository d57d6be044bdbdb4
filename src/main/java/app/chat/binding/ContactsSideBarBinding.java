/*
 * Holds typed references to the views of the contacts side-bar layout so callers can reach them
 * without looking them up again. The inflate overloads build the layout from
 * LayoutIds.contactsSideBar and pass its root to bind. bind looks up seven required children by id
 * in a fixed order. It then either returns a binding with every field set or throws with the name
 * of the first id it could not find. Each field is assigned once in the private constructor, and
 * bind calls it only after every lookup succeeds, so a returned binding never holds a null view.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.chat.base.views.sidebar.QuickSideBarTipsView;
import com.chat.base.views.sidebar.QuickSideBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resources.LayoutIds;
import resources.ResourceIds;

public final class ContactsSideBarBinding implements ViewBinding {
    /**
     * The same object that was passed to bind. It is reached only through getRoot and is not
     * exposed as a public field.
     */
    private final LinearLayout root;

    /**
     * topIcon is looked up under ResourceIds.searchIcon and bottomIcon under
     * ResourceIds.actionIcon, so these field names do not match the ids they come from.
     */
    public final AppCompatImageView topIcon;
    public final AppCompatImageView bottomIcon;
    public final TextView emptyLabel;
    public final QuickSideBarView sideBar;
    public final QuickSideBarTipsView tipsView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Looked up under ResourceIds.recyclerView.
     */
    public final RecyclerView contactList;

    /**
     * The parameter order differs from the field declaration order. bind passes its arguments by
     * position, and topIcon and bottomIcon share a type, so swapping them at the call site would
     * still compile but would wire the wrong views.
     */
    private ContactsSideBarBinding(LinearLayout root,
                                   QuickSideBarTipsView tipsView,
                                   QuickSideBarView sideBar,
                                   RecyclerView contactList,
                                   SmartRefreshLayout refreshLayout,
                                   AppCompatImageView topIcon,
                                   AppCompatImageView bottomIcon,
                                   TextView emptyLabel) {
        this.root = root;
        this.tipsView = tipsView;
        this.sideBar = sideBar;
        this.contactList = contactList;
        this.refreshLayout = refreshLayout;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.emptyLabel = emptyLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ContactsSideBarBinding bind(View view) {
        // id is overwritten before each lookup, so when a lookup returns null and control falls
        // through to the throw, id still names that child. For example, if tipsView and sideBar
        // are found but the list is not, id is ResourceIds.recyclerView.
        int id = ResourceIds.tipsView;
        // The result type is inferred from the variable. A view that has the right id but the
        // wrong class fails here with ClassCastException, not through the missing-view path.
        QuickSideBarTipsView tipsView = ViewBindings.findChildViewById(view, id);
        if (tipsView != null) {
            id = ResourceIds.sideBar;
            QuickSideBarView sideBar = ViewBindings.findChildViewById(view, id);
            if (sideBar != null) {
                id = ResourceIds.recyclerView;
                RecyclerView contactList = ViewBindings.findChildViewById(view, id);
                if (contactList != null) {
                    id = ResourceIds.refreshLayout;
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        id = ResourceIds.searchIcon;
                        AppCompatImageView topIcon = ViewBindings.findChildViewById(view, id);
                        if (topIcon != null) {
                            id = ResourceIds.actionIcon;
                            AppCompatImageView bottomIcon = ViewBindings.findChildViewById(view, id);
                            if (bottomIcon != null) {
                                id = ResourceIds.emptyLabel;
                                TextView emptyLabel = ViewBindings.findChildViewById(view, id);
                                if (emptyLabel != null) {
                                    // The root is cast only after all seven children are found. A
                                    // root that is not a LinearLayout therefore fails here with
                                    // ClassCastException rather than the missing-view exception.
                                    return new ContactsSideBarBinding((LinearLayout) view, tipsView, sideBar, contactList, refreshLayout, topIcon, bottomIcon, emptyLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full package:type/entry name.
        String resourceName = view.getResources().getResourceName(id);
        // That name is appended to the decoded prefix to form the exception message.
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(resourceName));
    }

    public static ContactsSideBarBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static ContactsSideBarBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot stays false even when attaching. With true, inflate would return the parent
        // instead of the layout root that bind needs, so the attach is done by hand below.
        View root = inflater.inflate(LayoutIds.contactsSideBar, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failed lookup leaves the root already added to parent.
        return bind(root);
    }
}
