/*
 * Binds the views of a list screen: a back icon, two more icons, a title TextSwitcher, and a
 * RecyclerView inside a refresh layout. inflate builds the layout from LayoutIds.switcherList and
 * hands its root to bind. bind looks up six required children in order. It returns a binding only
 * when all of them exist, and otherwise throws with the resource name of the first missing id.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resources.LayoutIds;
import resources.ResourceIds;

public final class SwitcherListBinding implements ViewBinding {
    /**
     * The same object passed to bind, reached through getRoot.
     */
    private final LinearLayout root;

    public final AppCompatImageView backIcon;
    /**
     * searchIcon and filterIcon are looked up under ResourceIds.searchIcon and
     * ResourceIds.actionIcon. ContactsSideBarBinding reads ResourceIds.actionIcon as its
     * bottomIcon.
     */
    public final AppCompatImageView searchIcon;
    public final AppCompatImageView filterIcon;
    /**
     * The binding only stores the TextSwitcher. Any views or factory it needs are not set up here.
     */
    public final TextSwitcher titleSwitcher;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Looked up under ResourceIds.recyclerView even though the field is named listView.
     */
    public final RecyclerView listView;

    /**
     * backIcon, searchIcon and filterIcon share a type, so their positions in bind's constructor
     * call must match this list exactly.
     */
    private SwitcherListBinding(LinearLayout root,
                                AppCompatImageView backIcon,
                                RecyclerView listView,
                                SmartRefreshLayout refreshLayout,
                                AppCompatImageView searchIcon,
                                AppCompatImageView filterIcon,
                                TextSwitcher titleSwitcher) {
        this.root = root;
        this.backIcon = backIcon;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.searchIcon = searchIcon;
        this.filterIcon = filterIcon;
        this.titleSwitcher = titleSwitcher;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SwitcherListBinding bind(View view) {
        // id is reassigned before each lookup. A missing titleSwitcher, for example, leaves id at
        // ResourceIds.titleSwitcher for the message below.
        int id = ResourceIds.backIcon;
        AppCompatImageView backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon != null) {
            id = ResourceIds.recyclerView;
            RecyclerView listView = ViewBindings.findChildViewById(view, id);
            if (listView != null) {
                id = ResourceIds.refreshLayout;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                if (refreshLayout != null) {
                    id = ResourceIds.searchIcon;
                    AppCompatImageView searchIcon = ViewBindings.findChildViewById(view, id);
                    if (searchIcon != null) {
                        id = ResourceIds.actionIcon;
                        AppCompatImageView filterIcon = ViewBindings.findChildViewById(view, id);
                        if (filterIcon != null) {
                            id = ResourceIds.titleSwitcher;
                            TextSwitcher titleSwitcher = ViewBindings.findChildViewById(view, id);
                            if (titleSwitcher != null) {
                                // The cast to LinearLayout happens only here, after all six
                                // lookups succeed.
                                return new SwitcherListBinding((LinearLayout) view, backIcon, listView, refreshLayout, searchIcon, filterIcon, titleSwitcher);
                            }
                        }
                    }
                }
            }
        }
        // The full resource name of the first missing id, which is appended to the decoded prefix
        // to form the exception text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(resourceName));
    }

    public static SwitcherListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container supplies layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static SwitcherListBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind. Attaching is
        // done separately below, and it needs a non-null parent.
        View root = inflater.inflate(LayoutIds.switcherList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is called after any addView, so a lookup failure leaves the root attached to
        // parent.
        return bind(root);
    }
}
