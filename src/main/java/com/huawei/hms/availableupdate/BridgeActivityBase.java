package com.huawei.hms.availableupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The work that a bridge activity hosts: it gets the activity's create, result and destroy, runs a delegate
 * first, and finishes the activity with a result code. The target package and version come in the intent.
 */
public abstract class BridgeActivityBase {
    public static final String EXTRA_TARGET_PACKAGE = "intent.extra.update.package";
    public static final String EXTRA_TARGET_VERSION = "intent.extra.update.version";

    public String targetPackageName;
    public int targetVersionCode;
    public BridgeDelegate delegate;

    private Activity activity;

    public void onBridgeActivityCreate(Activity activity) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        targetPackageName = intent.getStringExtra(EXTRA_TARGET_PACKAGE);
        if (targetPackageName == null) {
            targetPackageName = activity.getPackageName();
        }
        targetVersionCode = intent.getIntExtra(EXTRA_TARGET_VERSION, 0);
    }

    public void onBridgeActivityDestroy() {
        delegate = null;
        activity = null;
    }

    public abstract boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data);

    public abstract int getRequestCode();

    public abstract void onDelegateFinish(BridgeDelegate delegate);

    public abstract void onLaunch(BridgeDelegate delegate);

    public abstract void createDelegate(Class<? extends BridgeDelegate> delegateClass);

    public Activity getActivity() {
        return activity;
    }

    /** Finishes the bridge activity; the result code tells the caller how the step ended. */
    public void finishBridgeActivity(int resultCode, int kind) {
        if (activity != null && !activity.isFinishing()) {
            activity.setResult(resultCode, new Intent().putExtra(EXTRA_TARGET_PACKAGE, targetPackageName));
            activity.finish();
        }
    }

    /** Whether the package is installed at the given version or later. */
    public boolean checkInstalled(String packageName, int versionCode) {
        if (activity == null || packageName == null) {
            return false;
        }
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode >= versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
