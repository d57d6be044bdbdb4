/*
 * Wraps a composite button whose root is a LinearLayout, exposing a container frame, a
 * RadialProgressView and a MaterialButton. inflate creates the layout unattached, optionally adds
 * it to the parent, and calls bind. bind checks the frame, then the progress view, then the
 * button. It returns a binding only if all three exist, and otherwise throws a
 * NullPointerException naming the first id missing.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import app.R;

import com.chat.base.ui.components.RadialProgressView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for `include_progress_button.xml`.
 */
public final class IncludeProgressButtonBinding implements ViewBinding {
    /** Root composite layout. */
    private final LinearLayout root;

    /** Action button. */
    public final MaterialButton actionButton;

    /**
     * Resolved from R.id.fl_container, the first child bind checks.
     */
    public final FrameLayout contentFrame;

    /** Radial progress indicator. */
    public final RadialProgressView progressView;

    /**
     * Only bind calls this constructor, and only after all three children were found.
     */
    private IncludeProgressButtonBinding(LinearLayout root,
            FrameLayout contentFrame,
            RadialProgressView progressView,
            MaterialButton actionButton) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.progressView = progressView;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Binds the already-inflated progress-button hierarchy. */
    public static IncludeProgressButtonBinding bind(View rootView) {
        // Tracks the id currently being looked up, so the error path can name the child that was
        // absent.
        int viewId;
        // Any null lookup breaks out of this block to the error path, skipping the return.
        view_missing: {
            viewId = R.id.fl_container;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, viewId);
            if (contentFrame == null) break view_missing;
            viewId = R.id.progress_view;
            RadialProgressView progressView = ViewBindings.findChildViewById(rootView, viewId);
            if (progressView == null) break view_missing;
            viewId = R.id.action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, viewId);
            if (actionButton == null) break view_missing;
            // The root is cast to LinearLayout without a check; a root of another type throws
            // ClassCastException.
            return new IncludeProgressButtonBinding((LinearLayout) rootView, contentFrame, progressView,
                    actionButton);
        }
        // For example, with R.id.progress_view missing, viewId still holds that id here and its
        // full resource name goes into the exception.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    /** Inflates the standard detached progress-button layout. */
    public static IncludeProgressButtonBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /** Inflates the standard progress-button layout with optional attachment. */
    public static IncludeProgressButtonBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Adding the view manually after inflating it unattached keeps the returned root the
        // layout's own root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.include_progress_button, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
