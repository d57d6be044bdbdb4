/*
 * Wraps an input bar layout whose root is a LinearLayout, exposing its back image, body layout,
 * message list, send button and text field. inflate inflates the layout unattached, optionally
 * adds it to the parent, then hands the root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only if all five are found. The first missing id stops the lookup
 * and is reported by resource name in a NullPointerException.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import app.R;

/**
 * View binding for `include_input_bar.xml`.
 */
public final class IncludeInputBarBinding implements ViewBinding {
    /** Root input-bar layout. */
    private final LinearLayout root;

    /**
     * Every public child field is non-null once bind returns, because bind throws instead of
     * passing along a null child.
     */
    public final AppCompatImageView backImage;

    public final LinearLayout bodyLayout;

    /** Text input. */
    public final AppCompatEditText inputText;

    public final RecyclerView messageList;

    public final Button sendButton;

    /**
     * The constructor is private so every instance comes from bind, which checks each argument for
     * null first.
     */
    private IncludeInputBarBinding(LinearLayout root,
            AppCompatImageView backImage,
            LinearLayout bodyLayout,
            RecyclerView messageList,
            Button sendButton,
            AppCompatEditText inputText) {
        this.root = root;
        this.backImage = backImage;
        this.bodyLayout = bodyLayout;
        this.messageList = messageList;
        this.sendButton = sendButton;
        this.inputText = inputText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds the already-inflated input-bar hierarchy. */
    public static IncludeInputBarBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it still names the child that
        // was missing.
        int viewId;
        // The labelled block works as an early exit: any null lookup breaks to the error path
        // below and skips the return.
        view_missing: {
            viewId = R.id.iv_back;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, viewId);
            if (backImage == null) break view_missing;
            viewId = R.id.ll_body;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (bodyLayout == null) break view_missing;
            viewId = R.id.rv_msglist;
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, viewId);
            if (messageList == null) break view_missing;
            viewId = R.id.send_button;
            Button sendButton = ViewBindings.findChildViewById(rootView, viewId);
            if (sendButton == null) break view_missing;
            viewId = R.id.et_input;
            AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, viewId);
            if (inputText == null) break view_missing;
            // The root is cast to LinearLayout without a check, so a root of another type throws
            // ClassCastException here.
            return new IncludeInputBarBinding((LinearLayout) rootView, backImage, bodyLayout, messageList,
                    sendButton, inputText);
        }
        // getResourceName turns the numeric id into its full name in the package:type/entry form,
        // such as a name ending in id/send_button for R.id.send_button.
        String missingId = rootView.getResources().getResourceName(viewId);
        // The message is the string from StringDecoder._se_v1 with the missing view's resource
        // name appended.
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    /** Inflates the standard detached input-bar layout. */
    public static IncludeInputBarBinding inflate(LayoutInflater inflater) {
        // Shorthand for a root with no parent, so its layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    /** Inflates the standard input-bar layout with optional attachment. */
    public static IncludeInputBarBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand keeps root as the
        // layout's own root, which bind casts. Inflating with attach set to true would return the
        // parent instead. When attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.include_input_bar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
