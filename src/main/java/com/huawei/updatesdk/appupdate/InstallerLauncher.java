/*
 * Launches the installer screen for a downloaded package file and reports install states as events
 * through EventDispatcher. startInstaller always first reports state 3 with code 1. It then
 * reports state 4 with an error code when the file is unusable or no activity can start. Otherwise
 * it opens PackageInstallerActivity with the file path and package name.
 */
package com.huawei.updatesdk.appupdate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.app.support.intent.SafeIntent;
import com.huawei.updatesdk.logging.UpdateSdkLog;
import com.huawei.updatesdk.listener.EventDispatcher;
import com.huawei.updatesdk.support.pm.PackageInstallerActivity;

import java.io.File;

public class InstallerLauncher {
    /**
     * Packs state and code under two fixed extra keys and dispatches them as an install-state
     * event.
     */
    public static void notifyInstallState(int state, int code) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder._se_v1("").intern(), state);
        bundle.putInt(StringDecoder._se_v1("").intern(), code);
        intent.putExtras(bundle);
        EventDispatcher.getInstance().dispatchInstallState(SafeIntent.wrap(intent));
    }

    public static void startInstaller(Context context, String apkPath, String packageName) {
        notifyInstallState(3, 1);
        File file = new File(apkPath);
        String tag = StringDecoder._se_v1("").intern();
        // Code -10003 covers a path that is missing, is not a regular file, or is empty.
        if (!file.exists() || !file.isFile() || file.length() <= 0) {
            UpdateSdkLog.logError(tag, StringDecoder._se_v1("").intern() + apkPath);
            notifyInstallState(4, -10003);
        } else {
            Intent intent = new Intent(context, PackageInstallerActivity.class);
            intent.putExtra(StringDecoder._se_v1("").intern(), apkPath);
            intent.putExtra(StringDecoder._se_v1("").intern(), packageName);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
            // FLAG_ACTIVITY_MULTIPLE_TASK is added alongside it.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Code -10002 means no activity could handle the intent.
                notifyInstallState(4, -10002);
                UpdateSdkLog.logException(tag, StringDecoder._se_v1("").intern(), e);
            }
        }
    }
}
