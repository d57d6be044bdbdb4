/*
 * Binds the profile_edit layout, a LinearLayout root with an avatar, two text views, an edit text
 * and a MaterialButton. bind looks the five children up in a fixed order and builds the binding
 * only when every lookup succeeds, while inflate creates the layout and then calls bind.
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

import com.chat.base.ui.components.AvatarView;
import com.google.android.material.button.MaterialButton;

import resources.LayoutIds;
import resources.ResourceIds;

public final class ProfileEditBinding implements ViewBinding {
    private final LinearLayout root;

    public final AvatarView avatar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final AppCompatEditText input;

    public final MaterialButton actionButton;

    /**
     * Private so instances only come from bind, which makes sure every field is non-null.
     */
    private ProfileEditBinding(LinearLayout root, AvatarView avatar, TextView titleText, TextView subtitleText,
                               AppCompatEditText input, MaterialButton actionButton) {
        this.root = root;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.input = input;
        this.actionButton = actionButton;
    }

    public static ProfileEditBinding bind(View view) {
        // id is reassigned before each lookup, so when the chain stops it still holds the id that
        // came back null. For example, with avatar and title_text present but subtitle_text
        // missing, the error names subtitle_text.
        int id = ResourceIds.avatar;
        AvatarView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = ResourceIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIds.subtitle_text;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = ResourceIds.edit_input;
                    AppCompatEditText input = ViewBindings.findChildViewById(view, id);
                    if (input != null) {
                        id = ResourceIds.action_button;
                        MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            return new ProfileEditBinding((LinearLayout) view, avatar, titleText, subtitleText, input, actionButton);
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed nested check; the message joins a StringDecoder
        // prefix with the resource entry name of the missing id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder._se_v1("")
                .intern().concat(resourceName));
    }

    public static ProfileEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout parameters, while the flag
        // below decides whether the root is added.
        View root = inflater.inflate(LayoutIds.profile_edit, parent, false);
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
