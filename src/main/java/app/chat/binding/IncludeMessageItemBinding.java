/*
 * Wraps a single message row whose root is a LinearLayout, exposing two avatar views, three bubble
 * layouts, name, time and content text views, a content layout and a FontSizeView. inflate creates
 * the row unattached, optionally adds it to the parent, and hands the root to bind. bind finds
 * each child by id in a fixed sequence and stops at the first one missing. It then throws a
 * NullPointerException carrying that id's resource name, so a returned binding always has all ten
 * children.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import app.R;

import com.chat.base.ui.components.AvatarView;
import com.chat.base.views.BubbleLayout;
import com.chat.uikit.view.FontSizeView;

/**
 * View binding for `include_message_item.xml`.
 */
public final class IncludeMessageItemBinding implements ViewBinding {
    /** Root row container. */
    private final LinearLayout root;

    /**
     * Looked up as R.id.ll_content, after the avatar, font size view and peer avatar checks pass.
     */
    public final LinearLayout contentLayout;

    /**
     * Resolved from R.id.avatar_view, while peerAvatar comes from R.id.peer_avatar_view; both
     * share the AvatarView type, so swapping their arguments would still compile.
     */
    public final AvatarView avatar;

    public final AvatarView peerAvatar;

    /**
     * The three bubbles come from R.id.left_bubble, R.id.right_bubble and R.id.reply_bubble
     * respectively, and share the BubbleLayout type.
     */
    public final BubbleLayout rightBubble;

    public final BubbleLayout leftBubble;

    /**
     * The three text views come from R.id.tv_content, R.id.tv_name and R.id.tv_time, and are the
     * last three children checked.
     */
    public final TextView contentText;

    public final TextView nameText;

    public final TextView timeText;

    public final BubbleLayout replyBubble;

    public final FontSizeView fontSizeView;

    /**
     * The parameter order follows bind's lookup order, not the field declaration order, so any new
     * child must be added to both in step.
     */
    private IncludeMessageItemBinding(LinearLayout root,
            AvatarView avatar,
            FontSizeView fontSizeView,
            AvatarView peerAvatar,
            LinearLayout contentLayout,
            BubbleLayout leftBubble,
            BubbleLayout rightBubble,
            BubbleLayout replyBubble,
            TextView nameText,
            TextView timeText,
            TextView contentText) {
        this.root = root;
        this.avatar = avatar;
        this.fontSizeView = fontSizeView;
        this.peerAvatar = peerAvatar;
        this.contentLayout = contentLayout;
        this.leftBubble = leftBubble;
        this.rightBubble = rightBubble;
        this.replyBubble = replyBubble;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Binds the already-inflated row, throwing on the first missing required child.
     */
    public static IncludeMessageItemBinding bind(View rootView) {
        // Set to each id just before its lookup, so after a break it names exactly the child that
        // was not found.
        int viewId;
        // The lookups run in the order avatar, font size view, peer avatar, content layout, left,
        // right and reply bubbles, name, time, content. If R.id.font_size_view is missing, viewId
        // stays on it and the error names it, even when later children are missing too.
        view_missing: {
            viewId = R.id.avatar_view;
            AvatarView avatar = ViewBindings.findChildViewById(rootView, viewId);
            if (avatar == null) break view_missing;
            viewId = R.id.font_size_view;
            FontSizeView fontSizeView = ViewBindings.findChildViewById(rootView, viewId);
            if (fontSizeView == null) break view_missing;
            viewId = R.id.peer_avatar_view;
            AvatarView peerAvatar = ViewBindings.findChildViewById(rootView, viewId);
            if (peerAvatar == null) break view_missing;
            viewId = R.id.ll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (contentLayout == null) break view_missing;
            viewId = R.id.left_bubble;
            BubbleLayout leftBubble = ViewBindings.findChildViewById(rootView, viewId);
            if (leftBubble == null) break view_missing;
            viewId = R.id.right_bubble;
            BubbleLayout rightBubble = ViewBindings.findChildViewById(rootView, viewId);
            if (rightBubble == null) break view_missing;
            viewId = R.id.reply_bubble;
            BubbleLayout replyBubble = ViewBindings.findChildViewById(rootView, viewId);
            if (replyBubble == null) break view_missing;
            viewId = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, viewId);
            if (nameText == null) break view_missing;
            viewId = R.id.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, viewId);
            if (timeText == null) break view_missing;
            viewId = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, viewId);
            if (contentText == null) break view_missing;
            // Reached only when all ten lookups returned non-null. The root is cast to
            // LinearLayout unchecked, so a different root type throws ClassCastException.
            return new IncludeMessageItemBinding((LinearLayout) rootView, avatar, fontSizeView, peerAvatar,
                    contentLayout, leftBubble, rightBubble, replyBubble, nameText, timeText,
                    contentText);
        }
        // getResourceName converts the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        // The message is the string from StringDecoder._se_v1 followed by that resource name.
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    /** Inflates the standard detached row layout. */
    public static IncludeMessageItemBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating the row with no parent.
        return inflate(inflater, null, false);
    }

    /** Inflates the standard row layout with optional attachment. */
    public static IncludeMessageItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The row is inflated unattached and added manually, so bind receives the row root itself.
        // A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.include_message_item, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
