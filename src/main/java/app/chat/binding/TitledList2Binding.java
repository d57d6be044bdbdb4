/*
 * Binds the titled_list2 layout, a LinearLayout root holding a TextView title and a RecyclerView
 * list. bind checks title first and list second, and only when both exist does it build the
 * binding. The inflate overloads inflate the layout and pass the root to bind.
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

import resources.LayoutIds;
import resources.ResourceIds;

public final class TitledList2Binding implements ViewBinding {
    private final LinearLayout root;

    public final TextView title;

    public final RecyclerView list;

    private TitledList2Binding(LinearLayout root, TextView title, RecyclerView list) {
        this.root = root;
        this.title = title;
        this.list = list;
    }

    public static TitledList2Binding bind(View view) {
        // If title is missing, the error names ResourceIds.title; if title exists but list does
        // not, id has moved on and the error names ResourceIds.list.
        int id = ResourceIds.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = ResourceIds.list;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {
                // The root must be a LinearLayout or the cast throws ClassCastException.
                return new TitledList2Binding((LinearLayout) view, title, list);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder._se_v1("")
                .intern().concat(resourceName));
    }

    public static TitledList2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitledList2Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated detached so the parent, when given, only supplies layout parameters.
        View root = inflater.inflate(LayoutIds.titled_list2, parent, false);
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
