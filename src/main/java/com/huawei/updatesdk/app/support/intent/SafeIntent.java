/*
 * Wraps a possibly null Intent so callers can read its action and extras without null checks or
 * exception handling; the getters test isValid first and fall back to a default, an empty string
 * or null.
 */
package com.huawei.updatesdk.app.support.intent;

import android.content.Intent;
import android.os.Bundle;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.logging.UpdateSdkLog;

public final class SafeIntent {
    private Intent intent;

    private SafeIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * The intent may be null; the wrapper is still created and isValid reports false.
     */
    public static SafeIntent wrap(Intent intent) {
        return new SafeIntent(intent);
    }

    public int getIntExtra(String key, int defaultValue) {
        if (!isValid()) {
            return defaultValue;
        }
        try {
            return this.intent.getIntExtra(key, defaultValue);
        } catch (Exception e) {
            UpdateSdkLog.logError(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            return defaultValue;
        }
    }

    public String getAction() {
        if (!isValid()) {
            return "";
        }
        String action = this.intent.getAction();
        // A missing action becomes an empty string, so this getter never returns null.
        return action == null ? "" : action;
    }

    public String getStringExtra(String key) {
        if (!isValid()) {
            return "";
        }
        try {
            // A present intent without the key still yields null, unlike the empty string on the
            // invalid and failing paths.
            return this.intent.getStringExtra(key);
        } catch (Exception e) {
            UpdateSdkLog.logError(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            return "";
        }
    }

    public boolean getBooleanExtra(String key, boolean defaultValue) {
        if (!isValid()) {
            return defaultValue;
        }
        try {
            return this.intent.getBooleanExtra(key, defaultValue);
        } catch (Exception e) {
            UpdateSdkLog.logError(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            return defaultValue;
        }
    }

    public long getLongExtra(String name, int defaultVaule) {
        if (isValid()) {
            try {
                // The int default is widened to long for both lookup and fallback, e.g. 5 gives 5L
                // when the key is absent.
                return this.intent.getLongExtra(name, (long) defaultVaule);
            } catch (Exception e) {
                UpdateSdkLog.logError("", StringDecoder._se_v1("").intern());
            }
        }
        return (long) defaultVaule;
    }

    public Bundle getExtras() {
        if (isValid()) {
            return this.intent.getExtras();
        }
        // Returns null rather than an empty Bundle.
        return null;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public boolean isValid() {
        return this.intent != null;
    }
}
