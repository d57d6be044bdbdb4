/*
 * show stores the activity before it asks the subclass for its dialog, so createDialog can already
 * read getActivity, and then shows the dialog.
 */
package com.huawei.hms.availableupdate;

import android.app.Activity;
import android.app.AlertDialog;

/** A dialog of the update UI, shown over an activity. */
public abstract class BaseUpdateDialog {
    private Activity activity;
    private AlertDialog dialog;

    public abstract AlertDialog createDialog();

    public void show(Activity activity) {
        this.activity = activity;
        dialog = createDialog();
        dialog.show();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getDialogThemeId() {
        return 0;
    }
}
