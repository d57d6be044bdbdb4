/*
 * Binds the views of a layout with three badges, an icon and a radial progress view, all under a
 * RelativeLayout root. There is no inflate method, so callers inflate the layout themselves and
 * pass its root to bind. bind looks up eight required children in order and builds the binding, or
 * throws with the name of the first missing id. The root is stored twice, as root and as
 * contentLayout, and both fields refer to the same view.
 */
package app.chat.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.chat.base.ui.components.CounterView;
import com.chat.base.ui.components.RadialProgressView;

import resources.ResourceIds;

public final class CounterProgressBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view that contentLayout holds.
     */
    private final RelativeLayout root;

    /**
     * Set from the very same cast view as root, so no separate child lookup exists for it.
     */
    public final RelativeLayout contentLayout;
    /**
     * unreadBadge, mentionBadge and pendingBadge are all CounterView. Swapping their positions in
     * the constructor call would compile but mis-wire these fields.
     */
    public final CounterView unreadBadge;
    public final FrameLayout badgeContainer;
    public final CounterView mentionBadge;
    /**
     * Sits beside iconContainer. Each of the two is found by its own id, so neither lookup depends
     * on the other.
     */
    public final AppCompatImageView iconView;
    public final FrameLayout iconContainer;
    /**
     * A RadialProgressView, the only child of that type. It is looked up after iconContainer and
     * before pendingBadge.
     */
    public final RadialProgressView progressView;
    public final CounterView pendingBadge;
    public final FrameLayout progressContainer;

    /**
     * The parameters follow the lookup order in bind, with the root first and then repeated as
     * contentLayout.
     */
    private CounterProgressBinding(RelativeLayout root,
                                   RelativeLayout contentLayout,
                                   CounterView unreadBadge,
                                   FrameLayout badgeContainer,
                                   CounterView mentionBadge,
                                   AppCompatImageView iconView,
                                   FrameLayout iconContainer,
                                   RadialProgressView progressView,
                                   CounterView pendingBadge,
                                   FrameLayout progressContainer) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.unreadBadge = unreadBadge;
        this.badgeContainer = badgeContainer;
        this.mentionBadge = mentionBadge;
        this.iconView = iconView;
        this.iconContainer = iconContainer;
        this.progressView = progressView;
        this.pendingBadge = pendingBadge;
        this.progressContainer = progressContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static CounterProgressBinding bind(View view) {
        // The cast happens before any lookup. A root that is not a RelativeLayout throws
        // ClassCastException at once, before any child id is checked.
        RelativeLayout contentLayout = (RelativeLayout) view;
        // id holds the id of the lookup in progress. When one returns null the code skips to the
        // throw with id still set, so a missing progressView leaves id at
        // ResourceIds.progressView.
        int id = ResourceIds.unreadBadge;
        // The view type is inferred from the variable. A child whose id matches but whose class
        // does not fails with ClassCastException rather than the missing-view path.
        CounterView unreadBadge = ViewBindings.findChildViewById(view, id);
        if (unreadBadge != null) {
            id = ResourceIds.badgeContainer;
            FrameLayout badgeContainer = ViewBindings.findChildViewById(view, id);
            if (badgeContainer != null) {
                id = ResourceIds.mentionBadge;
                CounterView mentionBadge = ViewBindings.findChildViewById(view, id);
                if (mentionBadge != null) {
                    id = ResourceIds.iconView;
                    AppCompatImageView iconView = ViewBindings.findChildViewById(view, id);
                    if (iconView != null) {
                        id = ResourceIds.iconContainer;
                        FrameLayout iconContainer = ViewBindings.findChildViewById(view, id);
                        if (iconContainer != null) {
                            id = ResourceIds.progressView;
                            RadialProgressView progressView = ViewBindings.findChildViewById(view, id);
                            if (progressView != null) {
                                id = ResourceIds.pendingBadge;
                                // pendingBadge is the third CounterView lookup, so the type alone
                                // cannot tell these children apart; only the id can.
                                CounterView pendingBadge = ViewBindings.findChildViewById(view, id);
                                if (pendingBadge != null) {
                                    id = ResourceIds.progressContainer;
                                    FrameLayout progressContainer = ViewBindings.findChildViewById(view, id);
                                    if (progressContainer != null) {
                                        // contentLayout is passed for both the root and
                                        // contentLayout parameters.
                                        return new CounterProgressBinding(contentLayout, contentLayout, unreadBadge, badgeContainer, mentionBadge, iconView, iconContainer, progressView, pendingBadge, progressContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when a lookup returned null. getResourceName gives the full package:type/entry
        // name of the id still held in id.
        String resourceName = view.getResources().getResourceName(id);
        // The message is the decoded prefix followed by that name.
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(resourceName));
    }
}
