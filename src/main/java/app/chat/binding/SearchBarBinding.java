/*
 * Binds the search_bar layout, a LinearLayout root with an AppCompatEditText and a TextView label.
 * bind looks the input up first and the label second, and throws with the missing view's resource
 * name if either is absent. Both inflate overloads finish in bind.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import resources.LayoutIds;
import resources.ResourceIds;

public final class SearchBarBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatEditText input;

    public final TextView label;

    private SearchBarBinding(LinearLayout root, AppCompatEditText input, TextView label) {
        this.root = root;
        this.input = input;
        this.label = label;
    }

    public static SearchBarBinding bind(View view) {
        // The input must be found before the label is tried; if it is missing, id still names
        // input for the error.
        int id = ResourceIds.input;
        AppCompatEditText input = ViewBindings.findChildViewById(view, id);
        if (input != null) {
            id = ResourceIds.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
                // The cast of view to LinearLayout fails with ClassCastException for any other
                // root type.
                return new SearchBarBinding((LinearLayout) view, input, label);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder._se_v1("")
                .intern().concat(resourceName));
    }

    public static SearchBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(LayoutIds.search_bar, parent, false);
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
