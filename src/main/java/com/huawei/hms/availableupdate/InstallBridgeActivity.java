/*
 * Installs an APK cached in the app's external cache directory, or its files directory when there
 * is none, and reports the outcome through finishBridgeActivity. On create it starts an
 * InstallDelegate. When that delegate finishes, installFromCache finds the cached file and
 * startInstall launches an install intent for a result. When the result returns, the cached file
 * is deleted, and checkInstalled on the inherited target package name and version code picks the
 * finish code. onLaunch skips installing: it deletes the file and finishes with code 13.
 */
package com.huawei.hms.availableupdate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.update.provider.UpdateProvider;
import com.huawei.hms.utils.PackageManagerHelper;

import java.io.File;
import java.io.IOException;

public class InstallBridgeActivity extends BridgeActivityBase {
	@Override
	public int getRequestCode() {
		// startInstall passes this code to startActivityForResult.
		return 0;
	}

	@Override
	public void onBridgeActivityCreate(Activity activity) {
		super.onBridgeActivityCreate(activity);
		this.createDelegate(InstallDelegate.class);
	}

	@Override
	public void onBridgeActivityDestroy() {
		super.onBridgeActivityDestroy();
	}

	@Override
	public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
		// The cached APK is deleted before the check, whatever the outcome.
		this.deleteCachedApk();
		boolean installed = this.checkInstalled(this.targetPackageName, this.targetVersionCode);
		String tag = StringDecoder._se_v1("").intern();
		if(installed) {
			// Finish code 0 means the target was found installed and 8 means it was not; the
			// second argument is 8 in both cases.
			this.finishBridgeActivity(0, 8);
			HMSLog.i(tag, StringDecoder._se_v1("").intern() + this.targetPackageName);
		} else {
			this.finishBridgeActivity(8, 8);
			HMSLog.i(tag, StringDecoder._se_v1("").intern());
		}

		// Returning true reports the result as handled.
		return true;
	}

	@Override
	public void onDelegateFinish(BridgeDelegate delegate) {
		HMSLog.i(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
		// If the cached file is absent, installFromCache only logs an error and launches nothing.
		this.installFromCache(this.getActivity());
	}

	@Override
	public void onLaunch(BridgeDelegate delegate) {
		HMSLog.i(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
		this.deleteCachedApk();
		this.finishBridgeActivity(13, 8);
	}

	/**
	 * For example, targetSdkVersion 23 with no matching provider gives a plain file URI. Version
	 * 24 or above gives a content URI from UpdateProvider under the authority built from the
	 * package name and a fixed suffix.
	 */
	public static Uri getFileUri(Context context, File file) {
		PackageManagerHelper helper = new PackageManagerHelper(context);
		String packageName = context.getPackageName();
		String authority = packageName + StringDecoder._se_v1("").intern();
		// Newer targets, or apps that declare the provider, must share the file through it
		if(context.getApplicationInfo().targetSdkVersion > 23 || helper.hasProvider(packageName, authority)) {
			return UpdateProvider.getUriForFile(context, authority, file);
		}
		return Uri.fromFile(file);
	}

	public void startInstall(Activity activity, File file) {
		String message = StringDecoder._se_v1("").intern() + file.getPath();
		String tag = StringDecoder._se_v1("").intern();
		HMSLog.i(tag, message);
		Uri uri = getFileUri(activity, file);
		// When the URI is null, an error is logged and the bridge is not finished here.
		if(uri == null) {
			HMSLog.e(tag, StringDecoder._se_v1("").intern());
		} else {
			Intent intent = new Intent(StringDecoder._se_v1("").intern());
			intent.addCategory(StringDecoder._se_v1("").intern());
			intent.setDataAndType(uri, StringDecoder._se_v1("").intern());
			// grant read and write URI permissions
			intent.setFlags(3);
			intent.putExtra(StringDecoder._se_v1("").intern(), true);
			String packageName = activity.getPackageName();
			intent.putExtra(StringDecoder._se_v1("").intern(), packageName);

			// When no activity handles the intent, the bridge finishes with code 8, the same code
			// as a failed install.
			try {
				activity.startActivityForResult(intent, this.getRequestCode());
			} catch (ActivityNotFoundException e) {
				HMSLog.e(tag, StringDecoder._se_v1("").intern() + e.getMessage());
				this.finishBridgeActivity(8, 8);
			}
		}

	}

	@Override
	public void createDelegate(Class<? extends BridgeDelegate> delegateClass) {
		try {
			// newInstance needs an accessible no-argument constructor. The delegate is stored only
			// after start(this) returns, so any of the three caught exceptions leaves the field
			// unchanged.
			BridgeDelegate delegate = delegateClass.newInstance();
			delegate.start(this);
			this.delegate = delegate;
		} catch (InstantiationException e) {
			HMSLog.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + e.getMessage());
		} catch (IllegalAccessException e) {
			HMSLog.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + e.getMessage());
		} catch (IllegalStateException e) {
			HMSLog.e(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + e.getMessage());
		}

	}

	public final void installFromCache(Activity activity) {
		String tag = StringDecoder._se_v1("").intern();
		String apkPath;

		try {
			File cacheDir = activity.getApplicationContext().getExternalCacheDir();
			// deleteCachedApk builds the same path, so both methods address one file. An
			// IOException returns without finishing the bridge.
			apkPath = (cacheDir != null ? cacheDir : activity.getApplicationContext().getFilesDir()).getCanonicalPath() + File.separator + StringDecoder._se_v1("").intern();
		} catch (IOException e) {
			HMSLog.e(tag, StringDecoder._se_v1("").intern() + e.getMessage());
			return;
		}

		File apkFile = new File(apkPath);
		if(!apkFile.exists()) {
			HMSLog.e(tag, apkPath + StringDecoder._se_v1("").intern());
		} else {
			this.startInstall(activity, apkFile);
		}
	}

	public final void deleteCachedApk() {
		String tag = StringDecoder._se_v1("").intern();

		try {
			File cacheDir = this.getActivity().getApplicationContext().getExternalCacheDir();
			String apkPath = (cacheDir != null ? cacheDir : this.getActivity().getApplicationContext().getFilesDir()).getCanonicalPath() + File.separator + StringDecoder._se_v1("").intern();
			File apkFile = new File(apkPath);
			// A missing file is only logged, and a failed delete is not reported.
			if(!apkFile.exists()) {
				HMSLog.i(tag, apkPath + StringDecoder._se_v1("").intern());
				return;
			}

			boolean deleted = apkFile.delete();
			if(deleted) {
				HMSLog.i(tag, StringDecoder._se_v1("").intern() + apkPath);
			}
		} catch (IOException e) {
			HMSLog.e(tag, StringDecoder._se_v1("").intern() + e.getMessage());
		}

	}
}
