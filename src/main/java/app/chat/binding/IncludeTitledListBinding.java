/*
 * Wraps a two-child section whose root is a LinearLayout: a title TextView and a RecyclerView.
 * inflate builds the layout unattached, optionally adds it to the parent, and passes the root to
 * bind. bind finds the title by R.id.tv_text, then the list by R.id.rv_msglist. It throws a
 * NullPointerException naming the first id not found.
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

/**
 * View binding for `include_titled_list.xml`.
 */
public final class IncludeTitledListBinding implements ViewBinding {
    /** Simple section shell combining a title and a recycler list. */
    private final LinearLayout root;

    /** Section title text. */
    public final TextView titleText;

    /** Recycler list. */
    public final RecyclerView list;

    /**
     * Private so that instances come only from bind, which guarantees both children are non-null.
     */
    private IncludeTitledListBinding(LinearLayout root, TextView titleText, RecyclerView list) {
        this.root = root;
        this.titleText = titleText;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds the already-inflated titled-list hierarchy. */
    public static IncludeTitledListBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the missing child.
        int viewId;
        view_missing: {
            viewId = R.id.tv_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
            if (titleText == null) break view_missing;
            viewId = R.id.rv_msglist;
            RecyclerView list = ViewBindings.findChildViewById(rootView, viewId);
            if (list == null) break view_missing;
            // Reached only when both lookups succeed. The root is cast to LinearLayout without a
            // check.
            return new IncludeTitledListBinding((LinearLayout) rootView, titleText, list);
        }
        // If R.id.tv_text is missing, the list is never looked up, and the message names tv_text.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    /** Inflates the standard detached titled-list layout. */
    public static IncludeTitledListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and returns a detached root.
        return inflate(inflater, null, false);
    }

    /** Inflates the standard titled-list layout with optional attachment. */
    public static IncludeTitledListBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The view is added to the parent after inflation, so bind gets the layout root rather
        // than the parent. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.include_titled_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
