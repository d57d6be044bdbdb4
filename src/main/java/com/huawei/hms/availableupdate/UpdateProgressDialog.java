/*
 * Non-cancelable dialog that shows update progress as a bar and a percentage text. createDialog
 * inflates the layout, binds the two views and applies the stored progress. Later updateProgress
 * calls refresh the views while the activity is alive.
 */
package com.huawei.hms.availableupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.ResourceLoaderUtil;

import java.text.NumberFormat;

public class UpdateProgressDialog extends BaseUpdateDialog {
    public ProgressBar progressBar;

    public TextView progressText;

    public int progress = 0;

    public DialogInterface.OnKeyListener keyListener = new BackKeyListener();

    /**
     * Back key events with a repeat count of zero are reported as handled, so a single press does
     * not dismiss the dialog. Other keys pass through.
     */
    public static class BackKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            boolean interceptBackKey = keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0;
            return interceptBackKey;
        }
    }

    /**
     * Only stores the value for the next createDialog and does not touch the views.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void updateProgress(int value) {
        Activity currentActivity = getActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            HMSLog.w("", StringDecoder._se_v1("").intern());
            return;
        }

        if (progressText == null || progressBar == null) {
            return;
        }
        progressBar.setProgress(value);
        // The value is a percent: 45 becomes 0.45 and is shown as 45% in the locale's percent
        // format.
        String progressTextToShow = NumberFormat.getPercentInstance().format(value / 100F);
        progressText.setText(progressTextToShow);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), getDialogThemeId());
        View dialogView = View.inflate(getActivity(), ResourceLoaderUtil.getLayoutId(StringDecoder._se_v1("").intern()), null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setOnKeyListener(keyListener);
        Object pb = dialogView.findViewById(ResourceLoaderUtil.getIdId(StringDecoder._se_v1("").intern()));
        // If the layout lacks a matching view, the field keeps its previous value, and
        // updateProgress returns early while either view is null.
        if (pb instanceof ProgressBar) {
            progressBar = (ProgressBar) pb;
        }
        Object pt = dialogView.findViewById(ResourceLoaderUtil.getIdId(StringDecoder._se_v1("").intern()));
        if (pt instanceof TextView) {
            progressText = (TextView) pt;
        }
        // Applies the stored progress before the dialog is built, so it opens showing the current
        // value.
        updateProgress(progress);
        return dialogBuilder.create();
    }
}
