/*
 * Binds the thirty-one child views of the settings layout, and its LinearLayout root. The children
 * are rows, six switches, seven labels, a divider, a refresh layout and a list. inflate creates
 * the layout from LayoutIds.settings and passes its root to bind. bind looks up each child in a
 * fixed order, with one nested null check per lookup, and builds the binding through the private
 * constructor only when all of them are found. If any lookup fails it throws with the resource
 * name of the first missing id, and it never returns a partial binding.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apkmanager.stringen.v1.StringDecoder;

import com.chat.base.ui.components.SwitchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resources.LayoutIds;
import resources.ResourceIds;

public final class SettingsBinding2 implements ViewBinding {
    /**
     * The layout's root LinearLayout, the same object given to bind. It is returned by getRoot and
     * is not exposed as a public field.
     */
    private final LinearLayout root;

    /**
     * The fields are declared grouped by type, while the constructor and bind take them in lookup
     * order. The two orders need not match, but the constructor's parameter list and bind's
     * argument list must match each other.
     */
    public final LinearLayout generalRow;
    public final LinearLayout accountRow;
    public final LinearLayout privacyRow;
    public final LinearLayout notificationRow;
    public final LinearLayout soundRow;
    /**
     * Like the other LinearLayout rows, it is checked only for the presence of its id. The binding
     * does not inspect its children.
     */
    public final LinearLayout vibrationRow;
    public final LinearLayout languageRow;
    public final LinearLayout themeRow;
    public final LinearLayout fontRow;
    public final LinearLayout backupRow;
    public final LinearLayout restoreRow;
    /**
     * Looked up under ResourceIds.refreshLayout, the same id constant that ContactsSideBarBinding
     * and SwitcherListBinding use.
     */
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout storageRow;
    public final LinearLayout cacheRow;
    /**
     * cacheSizeRow and cacheRow come from separate ids, and bind requires both.
     */
    public final LinearLayout cacheSizeRow;
    public final LinearLayout aboutRow;
    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup. It is the
     * only child here not narrowed to a specific widget type.
     */
    public final View divider;
    /**
     * The six SwitchView fields are told apart only by their ids. Their wiring depends on bind
     * passing each one in its matching constructor position.
     */
    public final SwitchView privacySwitch;
    public final SwitchView notificationSwitch;
    public final SwitchView syncSwitch;
    public final SwitchView cacheSwitch;
    public final SwitchView autoPlaySwitch;
    public final SwitchView readReceiptSwitch;
    /**
     * Looked up under ResourceIds.listView. The lists in ContactsSideBarBinding and
     * SwitcherListBinding instead come from ResourceIds.recyclerView.
     */
    public final RecyclerView listView;
    /**
     * One of seven TextView labels. A matching id whose view is not a TextView makes bind fail
     * with ClassCastException rather than the missing-view exception.
     */
    public final TextView accountLabel;
    public final TextView soundLabel;
    public final TextView languageLabel;
    public final TextView fontLabel;
    public final TextView syncLabel;
    public final TextView cacheLabel;
    /**
     * Looked up under ResourceIds.clearCacheLabel, between cacheSwitch and autoPlaySwitch in
     * bind's order.
     */
    public final TextView clearCacheLabel;

    /**
     * The parameters come in the same order as the lookups in bind, not the field declaration
     * order. Most of them share the LinearLayout, SwitchView or TextView types, so swapping two
     * same-typed neighbours at the call site would compile and silently bind the wrong views.
     */
    private SettingsBinding2(LinearLayout root,
                             LinearLayout generalRow,
                             LinearLayout accountRow,
                             TextView accountLabel,
                             LinearLayout privacyRow,
                             View divider,
                             SwitchView privacySwitch,
                             LinearLayout notificationRow,
                             SwitchView notificationSwitch,
                             LinearLayout soundRow,
                             TextView soundLabel,
                             LinearLayout vibrationRow,
                             LinearLayout languageRow,
                             TextView languageLabel,
                             LinearLayout themeRow,
                             LinearLayout fontRow,
                             TextView fontLabel,
                             LinearLayout backupRow,
                             LinearLayout restoreRow,
                             SwitchView syncSwitch,
                             TextView syncLabel,
                             LinearLayout storageRow,
                             SmartRefreshLayout refreshLayout,
                             LinearLayout cacheRow,
                             TextView cacheLabel,
                             LinearLayout cacheSizeRow,
                             SwitchView cacheSwitch,
                             TextView clearCacheLabel,
                             SwitchView autoPlaySwitch,
                             SwitchView readReceiptSwitch,
                             LinearLayout aboutRow,
                             RecyclerView listView) {
        // Each field is final and assigned exactly once here, so a binding's view references never
        // change after construction.
        this.root = root;
        this.generalRow = generalRow;
        this.accountRow = accountRow;
        this.accountLabel = accountLabel;
        this.privacyRow = privacyRow;
        this.divider = divider;
        this.privacySwitch = privacySwitch;
        this.notificationRow = notificationRow;
        this.notificationSwitch = notificationSwitch;
        this.soundRow = soundRow;
        this.soundLabel = soundLabel;
        this.vibrationRow = vibrationRow;
        this.languageRow = languageRow;
        this.languageLabel = languageLabel;
        this.themeRow = themeRow;
        this.fontRow = fontRow;
        this.fontLabel = fontLabel;
        this.backupRow = backupRow;
        this.restoreRow = restoreRow;
        this.syncSwitch = syncSwitch;
        this.syncLabel = syncLabel;
        this.storageRow = storageRow;
        this.refreshLayout = refreshLayout;
        this.cacheRow = cacheRow;
        this.cacheLabel = cacheLabel;
        this.cacheSizeRow = cacheSizeRow;
        this.cacheSwitch = cacheSwitch;
        this.clearCacheLabel = clearCacheLabel;
        this.autoPlaySwitch = autoPlaySwitch;
        this.readReceiptSwitch = readReceiptSwitch;
        this.aboutRow = aboutRow;
        this.listView = listView;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the narrowed LinearLayout type, which Java allows as a covariant override of the
        // ViewBinding method.
        return root;
    }

    public static SettingsBinding2 bind(View view) {
        // id is overwritten before each lookup, so on failure it still holds the id that returned
        // null, and the throw below names that child. For example, if the first twenty lookups
        // succeed and storageRow is absent, id is ResourceIds.storageRow when control leaves the
        // nest.
        int id = ResourceIds.generalRow;
        // Returns null when nothing beneath view carries the id. The result type is inferred from
        // the variable, so no explicit cast is written.
        LinearLayout generalRow = ViewBindings.findChildViewById(view, id);
        // Each null check guards everything after it, so the constructor is reached only when all
        // thirty-one checks pass.
        if (generalRow != null) {
            id = ResourceIds.accountRow;
            LinearLayout accountRow = ViewBindings.findChildViewById(view, id);
            if (accountRow != null) {
                id = ResourceIds.accountLabel;
                // accountLabel is looked up right after accountRow. This matches the constructor,
                // where it sits between accountRow and privacyRow.
                TextView accountLabel = ViewBindings.findChildViewById(view, id);
                if (accountLabel != null) {
                    id = ResourceIds.privacyRow;
                    LinearLayout privacyRow = ViewBindings.findChildViewById(view, id);
                    if (privacyRow != null) {
                        id = ResourceIds.divider;
                        // A plain View lookup, so only the presence of the id is checked here, not
                        // the widget class.
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = ResourceIds.privacySwitch;
                            // The first SwitchView lookup. A view with this id that is not a
                            // SwitchView throws ClassCastException at this assignment, before any
                            // later id is tried.
                            SwitchView privacySwitch = ViewBindings.findChildViewById(view, id);
                            if (privacySwitch != null) {
                                id = ResourceIds.notificationRow;
                                LinearLayout notificationRow = ViewBindings.findChildViewById(view, id);
                                if (notificationRow != null) {
                                    id = ResourceIds.notificationSwitch;
                                    SwitchView notificationSwitch = ViewBindings.findChildViewById(view, id);
                                    if (notificationSwitch != null) {
                                        id = ResourceIds.soundRow;
                                        LinearLayout soundRow = ViewBindings.findChildViewById(view, id);
                                        if (soundRow != null) {
                                            id = ResourceIds.soundLabel;
                                            TextView soundLabel = ViewBindings.findChildViewById(view, id);
                                            if (soundLabel != null) {
                                                id = ResourceIds.vibrationRow;
                                                LinearLayout vibrationRow = ViewBindings.findChildViewById(view, id);
                                                if (vibrationRow != null) {
                                                    id = ResourceIds.languageRow;
                                                    LinearLayout languageRow = ViewBindings.findChildViewById(view, id);
                                                    if (languageRow != null) {
                                                        id = ResourceIds.languageLabel;
                                                        TextView languageLabel = ViewBindings.findChildViewById(view, id);
                                                        if (languageLabel != null) {
                                                            id = ResourceIds.themeRow;
                                                            LinearLayout themeRow = ViewBindings.findChildViewById(view, id);
                                                            if (themeRow != null) {
                                                                id = ResourceIds.fontRow;
                                                                LinearLayout fontRow = ViewBindings.findChildViewById(view, id);
                                                                if (fontRow != null) {
                                                                    id = ResourceIds.fontLabel;
                                                                    TextView fontLabel = ViewBindings.findChildViewById(view, id);
                                                                    if (fontLabel != null) {
                                                                        id = ResourceIds.backupRow;
                                                                        LinearLayout backupRow = ViewBindings.findChildViewById(view, id);
                                                                        if (backupRow != null) {
                                                                            id = ResourceIds.restoreRow;
                                                                            LinearLayout restoreRow = ViewBindings.findChildViewById(view, id);
                                                                            if (restoreRow != null) {
                                                                                // The lookup order decides which id is reported when
                                                                                // several are missing: the earliest one in this
                                                                                // sequence is the one named.
                                                                                id = ResourceIds.syncSwitch;
                                                                                SwitchView syncSwitch = ViewBindings.findChildViewById(view, id);
                                                                                if (syncSwitch != null) {
                                                                                    id = ResourceIds.syncLabel;
                                                                                    TextView syncLabel = ViewBindings.findChildViewById(view, id);
                                                                                    if (syncLabel != null) {
                                                                                        id = ResourceIds.storageRow;
                                                                                        LinearLayout storageRow = ViewBindings.findChildViewById(view, id);
                                                                                        if (storageRow != null) {
                                                                                            id = ResourceIds.refreshLayout;
                                                                                            // The refresh layout is looked up in the middle of
                                                                                            // the row lookups. Its position affects only error
                                                                                            // reporting and must match its position in the
                                                                                            // constructor's argument list.
                                                                                            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                                                                                            if (refreshLayout != null) {
                                                                                                id = ResourceIds.cacheRow;
                                                                                                LinearLayout cacheRow = ViewBindings.findChildViewById(view, id);
                                                                                                if (cacheRow != null) {
                                                                                                    id = ResourceIds.cacheLabel;
                                                                                                    TextView cacheLabel = ViewBindings.findChildViewById(view, id);
                                                                                                    if (cacheLabel != null) {
                                                                                                        id = ResourceIds.cacheSizeRow;
                                                                                                        LinearLayout cacheSizeRow = ViewBindings.findChildViewById(view, id);
                                                                                                        if (cacheSizeRow != null) {
                                                                                                            id = ResourceIds.cacheSwitch;
                                                                                                            SwitchView cacheSwitch = ViewBindings.findChildViewById(view, id);
                                                                                                            if (cacheSwitch != null) {
                                                                                                                id = ResourceIds.clearCacheLabel;
                                                                                                                // clearCacheLabel is looked up after cacheSwitch, so
                                                                                                                // a layout missing both reports
                                                                                                                // ResourceIds.cacheSwitch.
                                                                                                                TextView clearCacheLabel = ViewBindings.findChildViewById(view, id);
                                                                                                                if (clearCacheLabel != null) {
                                                                                                                    id = ResourceIds.autoPlaySwitch;
                                                                                                                    SwitchView autoPlaySwitch = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (autoPlaySwitch != null) {
                                                                                                                        id = ResourceIds.readReceiptSwitch;
                                                                                                                        SwitchView readReceiptSwitch = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (readReceiptSwitch != null) {
                                                                                                                            id = ResourceIds.aboutRow;
                                                                                                                            LinearLayout aboutRow = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (aboutRow != null) {
                                                                                                                                id = ResourceIds.listView;
                                                                                                                                // The last lookup. A layout missing only this child
                                                                                                                                // leaves id at ResourceIds.listView.
                                                                                                                                RecyclerView listView = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (listView != null) {
                                                                                                                                    // The root cast comes only after every child is
                                                                                                                                    // found. A root that is not a LinearLayout then
                                                                                                                                    // throws ClassCastException instead of the
                                                                                                                                    // missing-view exception.
                                                                                                                                    return new SettingsBinding2((LinearLayout) view, generalRow, accountRow, accountLabel, privacyRow, divider, privacySwitch, notificationRow, notificationSwitch, soundRow, soundLabel, vibrationRow, languageRow, languageLabel, themeRow, fontRow, fontLabel, backupRow, restoreRow, syncSwitch, syncLabel, storageRow, refreshLayout, cacheRow, cacheLabel, cacheSizeRow, cacheSwitch, clearCacheLabel, autoPlaySwitch, readReceiptSwitch, aboutRow, listView);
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
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its full
        // package:type/entry name.
        String resourceName = view.getResources().getResourceName(id);
        // The message is the decoded prefix followed by that name. The throw means a missing child
        // surfaces as a failure of bind rather than as a null field.
        throw new NullPointerException(StringDecoder._se_v1("").intern().concat(resourceName));
    }

    public static SettingsBinding2 inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static SettingsBinding2 inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot stays false even when attaching. With true, inflate would return parent
        // instead of the layout root that bind expects, so addView below performs the attach.
        View root = inflater.inflate(LayoutIds.settings, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a lookup failure leaves the inflated root already added
        // to parent.
        return bind(root);
    }
}
