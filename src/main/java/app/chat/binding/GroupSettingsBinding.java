/*
 * Binds the groupSettings layout, giving final references to its LinearLayout root and eighteen
 * views inside it: thirteen LinearLayout rows, three TextView labels, an image view and a
 * SmartRefreshLayout. bind checks them one at a time inside the labeled block missingId and leaves
 * id set to whichever id it is checking. A null result breaks to the throw that names that id, and
 * reaching the constructor call means every lookup succeeded. The lookup order, the field order
 * and the constructor parameter order all differ, so each value is matched by name, not by
 * position. Both inflate overloads build the tree from LayoutIds.groupSettings and delegate to
 * bind.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.LayoutIds;
import res.ResourceIds;

public final class GroupSettingsBinding implements ViewBinding {

    private final LinearLayout root;

    public final LinearLayout itemOne;

    public final TextView itemOneLabel;

    public final LinearLayout itemTwo;

    public final TextView itemTwoLabel;

    public final LinearLayout itemThree;

    public final TextView itemThreeLabel;

    public final LinearLayout itemFour;

    public final LinearLayout itemFive;

    public final LinearLayout itemSix;

    public final LinearLayout itemSeven;

    public final LinearLayout itemEight;

    public final LinearLayout itemNine;

    public final AppCompatImageView icon;

    public final LinearLayout itemTen;

    public final LinearLayout itemEleven;

    public final LinearLayout itemTwelve;

    public final LinearLayout itemThirteen;

    public final SmartRefreshLayout refreshLayout;

    /**
     * All but two of the parameters are LinearLayout or TextView, so a wrong argument order in the
     * call in bind compiles without error; keep this list and that call in step.
     */
    private GroupSettingsBinding(
            LinearLayout root,
            LinearLayout itemOne,
            TextView itemOneLabel,
            LinearLayout itemTwo,
            TextView itemTwoLabel,
            LinearLayout itemThree,
            TextView itemThreeLabel,
            LinearLayout itemFour,
            LinearLayout itemFive,
            LinearLayout itemSix,
            LinearLayout itemSeven,
            LinearLayout itemEight,
            LinearLayout itemNine,
            AppCompatImageView icon,
            LinearLayout itemTen,
            LinearLayout itemEleven,
            LinearLayout itemTwelve,
            LinearLayout itemThirteen,
            SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.itemOne = itemOne;
        this.itemOneLabel = itemOneLabel;
        this.itemTwo = itemTwo;
        this.itemTwoLabel = itemTwoLabel;
        this.itemThree = itemThree;
        this.itemThreeLabel = itemThreeLabel;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        this.icon = icon;
        this.itemTen = itemTen;
        this.itemEleven = itemEleven;
        this.itemTwelve = itemTwelve;
        this.itemThirteen = itemThirteen;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static GroupSettingsBinding bind(View rootView) {
        // Declared outside the labeled block so the code after it can still read the id that
        // failed.
        int id;
        missingId: {

        id = ResourceIds.itemOne;
        // findChildViewById returns null when no view with this id is found under rootView; the
        // generic result is cast to LinearLayout at this assignment, so a view of another class
        // throws ClassCastException instead of reaching the break.
        LinearLayout itemOne = ViewBindings.findChildViewById(rootView, id);
        if (itemOne == null) {
            break missingId;
        }

        id = ResourceIds.itemTwo;
        LinearLayout itemTwo = ViewBindings.findChildViewById(rootView, id);
        if (itemTwo == null) {
            break missingId;
        }

        // itemThree is looked up by ResourceIds.phoneRow, so a failure here reports that resource
        // name, not itemThree.
        id = ResourceIds.phoneRow;
        LinearLayout itemThree = ViewBindings.findChildViewById(rootView, id);
        if (itemThree == null) {
            break missingId;
        }

        id = ResourceIds.itemFour;
        LinearLayout itemFour = ViewBindings.findChildViewById(rootView, id);
        if (itemFour == null) {
            break missingId;
        }

        id = ResourceIds.itemFive;
        LinearLayout itemFive = ViewBindings.findChildViewById(rootView, id);
        if (itemFive == null) {
            break missingId;
        }

        // Labels are checked between the rows, so with both itemSix and itemOneLabel absent the
        // exception names itemOneLabel, the first missing one in this order.
        id = ResourceIds.itemOneLabel;
        TextView itemOneLabel = ViewBindings.findChildViewById(rootView, id);
        if (itemOneLabel == null) {
            break missingId;
        }

        id = ResourceIds.itemSix;
        LinearLayout itemSix = ViewBindings.findChildViewById(rootView, id);
        if (itemSix == null) {
            break missingId;
        }

        id = ResourceIds.itemSeven;
        LinearLayout itemSeven = ViewBindings.findChildViewById(rootView, id);
        if (itemSeven == null) {
            break missingId;
        }

        id = ResourceIds.itemEight;
        LinearLayout itemEight = ViewBindings.findChildViewById(rootView, id);
        if (itemEight == null) {
            break missingId;
        }

        id = ResourceIds.itemTwoLabel;
        TextView itemTwoLabel = ViewBindings.findChildViewById(rootView, id);
        if (itemTwoLabel == null) {
            break missingId;
        }

        id = ResourceIds.itemNine;
        LinearLayout itemNine = ViewBindings.findChildViewById(rootView, id);
        if (itemNine == null) {
            break missingId;
        }

        id = ResourceIds.itemThreeLabel;
        TextView itemThreeLabel = ViewBindings.findChildViewById(rootView, id);
        if (itemThreeLabel == null) {
            break missingId;
        }

        id = ResourceIds.itemTen;
        LinearLayout itemTen = ViewBindings.findChildViewById(rootView, id);
        if (itemTen == null) {
            break missingId;
        }

        id = ResourceIds.itemEleven;
        LinearLayout itemEleven = ViewBindings.findChildViewById(rootView, id);
        if (itemEleven == null) {
            break missingId;
        }

        id = ResourceIds.itemTwelve;
        LinearLayout itemTwelve = ViewBindings.findChildViewById(rootView, id);
        if (itemTwelve == null) {
            break missingId;
        }

        id = ResourceIds.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            break missingId;
        }

        // refreshLayout is checked before itemThirteen, the reverse of the constructor order; only
        // which id gets reported depends on this.
        id = ResourceIds.refreshLayout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            break missingId;
        }

        id = ResourceIds.itemThirteen;
        LinearLayout itemThirteen = ViewBindings.findChildViewById(rootView, id);
        if (itemThirteen == null) {
            break missingId;
        }

        // The rootView cast assumes the layout root is a LinearLayout and throws
        // ClassCastException otherwise.
        return new GroupSettingsBinding(
                (LinearLayout) rootView,
                itemOne,
                itemOneLabel,
                itemTwo,
                itemTwoLabel,
                itemThree,
                itemThreeLabel,
                itemFour,
                itemFive,
                itemSix,
                itemSeven,
                itemEight,
                itemNine,
                icon,
                itemTen,
                itemEleven,
                itemTwelve,
                itemThirteen,
                refreshLayout
        );
        }

        // Reached only when a required child view is missing
        String missingId = rootView.getResources().getResourceName(id);
        // The message is StringDecoder's result followed by the full resource name in
        // package:type/entry form from getResourceName, which itself throws
        // Resources.NotFoundException if the id is unknown to these resources.
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    public static GroupSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach false so its layout params apply; the view is then added by
        // hand only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.groupSettings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
