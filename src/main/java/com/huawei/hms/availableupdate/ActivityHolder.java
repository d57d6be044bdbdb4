/*
 * Process-wide holder that lets at most one live, non-finishing activity be registered at a time,
 * tracked through a weak reference.
 */
package com.huawei.hms.availableupdate;

import android.app.Activity;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.support.log.HMSLog;

import java.lang.ref.WeakReference;

public class ActivityHolder {
    public final static ActivityHolder INSTANCE = new ActivityHolder();

    /**
     * The reference is weak so the holder never keeps an activity alive, and getActivity returns
     * null once the activity has been collected.
     */
    public WeakReference<Activity> activityRef;

    public final Activity getActivity() {
        if (activityRef == null) {
            return null;
        }
        return activityRef.get();
    }

    public boolean register(Activity activity) {
        final String message = StringDecoder._se_v1("").intern();
        final String tag = StringDecoder._se_v1("").intern();

        HMSLog.i(tag, message);

        Activity activityInUse = getActivity();

        // A second activity that arrives while the registered one is still live is finished at
        // once and refused. A finishing or collected one is simply replaced.
        if (activityInUse != null && !activityInUse.isFinishing()) {
            activity.finish();
            final String inUseMessage = StringDecoder._se_v1("").intern();
            HMSLog.i(tag, inUseMessage);
            return false;
        }

        activityRef = new WeakReference<>(activity);

        return true;
    }

    public void unregister(Activity activity) {
        final String message = StringDecoder._se_v1("").intern();
        final String tag = StringDecoder._se_v1("").intern();

        HMSLog.i(tag, message);

        Activity activityInUse = getActivity();

        // Only the currently registered activity can clear the slot, so a refused duplicate that
        // calls unregister leaves it intact.
        if (activity == null || !activity.equals(activityInUse)) {
            return;
        }

        final String releaseMessage = StringDecoder._se_v1("").intern();
        HMSLog.i(tag, releaseMessage);

        activityRef = null;
    }
}
