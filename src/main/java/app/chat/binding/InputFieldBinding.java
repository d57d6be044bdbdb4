/*
 * Gives typed access to the views of the input_field layout: a LinearLayout root holding one
 * AppCompatEditText. The inflate overloads create the layout and hand the result to bind, which
 * looks the edit text up by ResourceIds.field_input and throws if it is absent.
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

public final class InputFieldBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatEditText input;

    private InputFieldBinding(LinearLayout root, AppCompatEditText input) {
        this.root = root;
        this.input = input;
    }

    public static InputFieldBinding bind(View view) {
        int id = ResourceIds.field_input;
        AppCompatEditText input = ViewBindings.findChildViewById(view, id);
        if (input == null) {
            String resourceName = view.getResources().getResourceName(id);
            // The message joins a prefix from StringDecoder with the resource entry name of the
            // missing id, so the crash names the absent view.
            throw new NullPointerException(StringDecoder._se_v1("")
                    .intern().concat(resourceName));
        }
        // The cast means bind only accepts a view whose root is a LinearLayout; any other type
        // throws ClassCastException.
        return new InputFieldBinding((LinearLayout) view, input);
    }

    public static InputFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // The parent is passed only for layout parameters, and attaching happens below, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.input_field, parent, false);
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
