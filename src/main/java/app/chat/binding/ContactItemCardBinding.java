package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.chat.base.ui.components.AvatarView;

import res.LayoutIds;
import res.ResourceIds;

public final class ContactItemCardBinding implements ViewBinding {

    private final LinearLayout root;

    public final LinearLayout contentRow;

    public final com.chat.base.ui.components.AvatarView avatar;

    public final TextView nameText;

    public final TextView badgeText;

    public final TextView subtitleText;

    public final TextView timeText;

    private ContactItemCardBinding(
            LinearLayout root,
            LinearLayout contentRow,
            com.chat.base.ui.components.AvatarView avatar,
            TextView nameText,
            TextView badgeText,
            TextView subtitleText,
            TextView timeText) {
        this.root = root;
        this.contentRow = contentRow;
        this.avatar = avatar;
        this.nameText = nameText;
        this.badgeText = badgeText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ContactItemCardBinding bind(View rootView) {
        int id;
        missingId: {

        id = ResourceIds.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            break missingId;
        }

        id = ResourceIds.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = ResourceIds.avatar;
        com.chat.base.ui.components.AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            break missingId;
        }

        id = ResourceIds.timeText;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            break missingId;
        }

        id = ResourceIds.titleText;
        TextView badgeText = ViewBindings.findChildViewById(rootView, id);
        if (badgeText == null) {
            break missingId;
        }

        id = ResourceIds.contentRow;
        LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
        if (contentRow == null) {
            break missingId;
        }

        return new ContactItemCardBinding(
                (LinearLayout) rootView,
                contentRow,
                avatar,
                nameText,
                badgeText,
                subtitleText,
                timeText
        );
        }

        // Reached only when a required child view is missing
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    public static ContactItemCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.contactItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
