/*
 * Wraps the list layout, a LinearLayout root whose RecyclerView child is found by ResourceIds.list
 * and exposed as a public field. Both inflate paths end in bind, so any inflated or supplied view
 * is checked for that child before a binding exists.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import resources.LayoutIds;
import resources.ResourceIds;

public final class ListBinding implements ViewBinding {
    private final LinearLayout root;

    public final RecyclerView list;

    private ListBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    public static ListBinding bind(View view) {
        int id = ResourceIds.list;
        // findChildViewById searches below the root but not the root itself, so a root carrying
        // this id would still count as missing.
        RecyclerView list = ViewBindings.findChildViewById(view, id);
        if (list == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder._se_v1("")
                    .intern().concat(resourceName));
        }
        return new ListBinding((LinearLayout) view, list);
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the view gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                      boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.list, parent, false);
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
