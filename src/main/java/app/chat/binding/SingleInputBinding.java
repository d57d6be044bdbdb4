/*
 * Binds the single_input layout, a LinearLayout root holding one AppCompatEditText found by
 * ResourceIds.input. The inflate overloads build the view tree and pass it to bind, which throws
 * if the edit text cannot be found and otherwise wraps both views.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import resources.LayoutIds;
import resources.ResourceIds;

public final class SingleInputBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatEditText input;

    private SingleInputBinding(LinearLayout root, AppCompatEditText input) {
        this.root = root;
        this.input = input;
    }

    public static SingleInputBinding bind(View view) {
        int id = ResourceIds.input;
        // The search covers only views below the root, so the edit text cannot be the root itself.
        AppCompatEditText input = ViewBindings.findChildViewById(view, id);
        if (input == null) {
            String resourceName = view.getResources().getResourceName(id);
            // The thrown message pairs a StringDecoder prefix with the entry name of
            // ResourceIds.input.
            throw new NullPointerException(StringDecoder._se_v1("")
                    .intern().concat(resourceName));
        }
        return new SingleInputBinding((LinearLayout) view, input);
    }

    public static SingleInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.single_input, parent, false);
        if (attachToParent) {
            // Attaching happens only here, after inflation, so a null parent with the flag set
            // fails at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
