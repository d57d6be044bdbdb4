/*
 * Binds the settings layout, whose LinearLayout root carries section containers, a title and
 * subtitle, a value text, a SwitchView and two AppCompatImageViews. bind looks up ten children one
 * after another, each nested inside the previous success, and only the full chain builds the
 * binding. The root view itself serves as both root and sectionTwo. The inflate overloads create
 * the layout and then call bind, so callers get either a fully populated binding or a
 * NullPointerException naming the first missing child.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.chat.base.ui.components.SwitchView;

import resources.LayoutIds;
import resources.ResourceIds;

public final class SettingsBinding implements ViewBinding {
    private final LinearLayout root;

    public final LinearLayout sectionOne;

    /**
     * Refers to the same object as root, not to a child found by lookup.
     */
    public final LinearLayout sectionTwo;

    public final LinearLayout sectionThree;

    public final TextView titleText;

    public final SwitchView switchView;

    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    public final LinearLayout sectionFour;

    public final TextView subtitleText;

    public final TextView valueText;

    public final LinearLayout sectionFive;

    /**
     * Private so only bind creates instances; when called from bind, the first two arguments are
     * the same view.
     */
    private SettingsBinding(LinearLayout root, LinearLayout sectionOne, LinearLayout sectionTwo,
                            LinearLayout sectionThree, TextView titleText, SwitchView switchView,
                            AppCompatImageView iconStart, AppCompatImageView iconEnd,
                            LinearLayout sectionFour, TextView subtitleText, TextView valueText,
                            LinearLayout sectionFive) {
        this.root = root;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.titleText = titleText;
        this.switchView = switchView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.sectionFour = sectionFour;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.sectionFive = sectionFive;
    }

    public static SettingsBinding bind(View view) {
        // id changes before every lookup so that, on failure, it holds the id of the first child
        // that came back null. For example, with everything through icon_end found but
        // section_four missing, the message names section_four.
        int id = ResourceIds.section_one;
        LinearLayout sectionOne = ViewBindings.findChildViewById(view, id);
        if (sectionOne != null) {
            // Taken from the view itself rather than looked up, because findChildViewById searches
            // only below the root and would return null for the root's own id. This step cannot
            // fail except on the cast, which throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout sectionTwo = (LinearLayout) view;
            id = ResourceIds.section_three;
            LinearLayout sectionThree = ViewBindings.findChildViewById(view, id);
            if (sectionThree != null) {
                id = ResourceIds.settings_title;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ResourceIds.switch_view;
                    SwitchView switchView = ViewBindings.findChildViewById(view, id);
                    if (switchView != null) {
                        id = ResourceIds.icon_start;
                        AppCompatImageView iconStart = ViewBindings.findChildViewById(view, id);
                        if (iconStart != null) {
                            id = ResourceIds.icon_end;
                            AppCompatImageView iconEnd = ViewBindings.findChildViewById(view, id);
                            if (iconEnd != null) {
                                id = ResourceIds.section_four;
                                LinearLayout sectionFour = ViewBindings.findChildViewById(view, id);
                                if (sectionFour != null) {
                                    id = ResourceIds.settings_subtitle;
                                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                    if (subtitleText != null) {
                                        id = ResourceIds.value_text;
                                        TextView valueText = ViewBindings.findChildViewById(view, id);
                                        if (valueText != null) {
                                            id = ResourceIds.section_five;
                                            LinearLayout sectionFive = ViewBindings.findChildViewById(view, id);
                                            if (sectionFive != null) {
                                                // sectionTwo is passed twice, once as root and once
                                                // as its own field, so getRoot() and sectionTwo
                                                // return the same LinearLayout.
                                                return new SettingsBinding(sectionTwo, sectionOne, sectionTwo, sectionThree, titleText, switchView, iconStart, iconEnd, sectionFour, subtitleText, valueText, sectionFive);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever nested check failed; the message is a StringDecoder prefix
        // followed by the resource entry name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder._se_v1("")
                .intern().concat(resourceName));
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // The parent only informs layout parameters here; attaching is decided below.
        View root = inflater.inflate(LayoutIds.settings, parent, false);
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
