package com.huawei.updatesdk.support.pm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.appupdate.InstallerLauncher;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer. It reads the APK path and the package under the hidden extra
 * names that InstallerLauncher writes them with, and reports a failure through InstallerLauncher's install state
 * (4 with -10003 when there is no APK file, -10002 when no installer takes it).
 */
public class PackageInstallerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String apkPath = getIntent().getStringExtra(StringDecoder._se_v1("").intern());
        File apk = apkPath == null ? null : new File(apkPath);
        if (apk == null || !apk.isFile()) {
            InstallerLauncher.notifyInstallState(4, -10003);
        } else {
            Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE, Uri.fromFile(apk));
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(install);
            } catch (ActivityNotFoundException e) {
                InstallerLauncher.notifyInstallState(4, -10002);
            }
        }
        finish();
    }
}
