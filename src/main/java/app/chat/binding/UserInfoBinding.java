/*
 * Binds the userInfo layout, exposing final references to its LinearLayout root and twelve views
 * inside it, among them an AvatarView, two SwitchViews, a SmartRefreshLayout and six LinearLayout
 * rows. bind looks each up in turn inside the missingId block, keeping the current id in id so the
 * first null breaks to a NullPointerException naming that resource. The constructor takes the
 * views in lookup order, which differs from the field declaration order, and assigns each by name.
 * Both inflate overloads create the tree from LayoutIds.userInfo and return bind's result.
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

import com.chat.base.ui.components.AvatarView;
import com.chat.base.ui.components.SwitchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.LayoutIds;
import res.ResourceIds;

public final class UserInfoBinding implements ViewBinding {

    private final LinearLayout root;

    public final AppCompatImageView backButton;

    public final TextView titleText;

    public final com.chat.base.ui.components.AvatarView avatar;

    public final LinearLayout nameRow;

    public final LinearLayout phoneRow;

    public final LinearLayout emailRow;

    public final LinearLayout addressRow;

    public final LinearLayout genderRow;

    public final LinearLayout footerRow;

    public final com.chat.base.ui.components.SwitchView notifySwitch;

    public final com.chat.base.ui.components.SwitchView muteSwitch;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Seven LinearLayout parameters, counting the root, share one type, and notifySwitch and
     * muteSwitch share another, so reordering arguments in the call in bind compiles and swaps
     * views without any error.
     */
    private UserInfoBinding(
            LinearLayout root,
            AppCompatImageView backButton,
            com.chat.base.ui.components.AvatarView avatar,
            LinearLayout nameRow,
            LinearLayout phoneRow,
            LinearLayout emailRow,
            LinearLayout addressRow,
            LinearLayout genderRow,
            com.chat.base.ui.components.SwitchView notifySwitch,
            TextView titleText,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            LinearLayout footerRow,
            com.chat.base.ui.components.SwitchView muteSwitch) {
        this.root = root;
        this.backButton = backButton;
        this.avatar = avatar;
        this.nameRow = nameRow;
        this.phoneRow = phoneRow;
        this.emailRow = emailRow;
        this.addressRow = addressRow;
        this.genderRow = genderRow;
        this.notifySwitch = notifySwitch;
        this.titleText = titleText;
        this.refreshLayout = refreshLayout;
        this.footerRow = footerRow;
        this.muteSwitch = muteSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static UserInfoBinding bind(View rootView) {
        int id;
        // Every break leaves this block with id set to the lookup that just returned null; the
        // block cannot end by falling through, because its last statement returns.
        missingId: {

        id = ResourceIds.backButton;
        AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            break missingId;
        }

        id = ResourceIds.avatar;
        com.chat.base.ui.components.AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            break missingId;
        }

        id = ResourceIds.nameRow;
        LinearLayout nameRow = ViewBindings.findChildViewById(rootView, id);
        if (nameRow == null) {
            break missingId;
        }

        id = ResourceIds.phoneRow;
        LinearLayout phoneRow = ViewBindings.findChildViewById(rootView, id);
        if (phoneRow == null) {
            break missingId;
        }

        id = ResourceIds.emailRow;
        LinearLayout emailRow = ViewBindings.findChildViewById(rootView, id);
        if (emailRow == null) {
            break missingId;
        }

        id = ResourceIds.addressRow;
        LinearLayout addressRow = ViewBindings.findChildViewById(rootView, id);
        if (addressRow == null) {
            break missingId;
        }

        id = ResourceIds.genderRow;
        LinearLayout genderRow = ViewBindings.findChildViewById(rootView, id);
        if (genderRow == null) {
            break missingId;
        }

        id = ResourceIds.notifySwitch;
        // notifySwitch and muteSwitch are both SwitchView but use separate ids; which field gets
        // which view depends only on these ids.
        com.chat.base.ui.components.SwitchView notifySwitch = ViewBindings.findChildViewById(rootView, id);
        if (notifySwitch == null) {
            break missingId;
        }

        id = ResourceIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        id = ResourceIds.refreshLayout;
        // The generic result is cast to SmartRefreshLayout here, so a view of another class under
        // this id throws ClassCastException before any null check.
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            break missingId;
        }

        id = ResourceIds.footerRow;
        LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
        if (footerRow == null) {
            break missingId;
        }

        id = ResourceIds.muteSwitch;
        com.chat.base.ui.components.SwitchView muteSwitch = ViewBindings.findChildViewById(rootView, id);
        if (muteSwitch == null) {
            break missingId;
        }

        // The rootView cast throws ClassCastException when bind receives a root that is not a
        // LinearLayout.
        return new UserInfoBinding(
                (LinearLayout) rootView,
                backButton,
                avatar,
                nameRow,
                phoneRow,
                emailRow,
                addressRow,
                genderRow,
                notifySwitch,
                titleText,
                refreshLayout,
                footerRow,
                muteSwitch
        );
        }

        // Reached only when a required child view is missing
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the package:type/entry name; an id missing from these resources
        // makes it throw Resources.NotFoundException instead.
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(missingId));
    }

    public static UserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true throws at addView; with false the view is
        // returned detached, and its parent, if any, only supplies layout params.
        View root = inflater.inflate(LayoutIds.userInfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
