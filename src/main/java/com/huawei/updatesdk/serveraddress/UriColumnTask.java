/*
 * Reads one fixed column from the first row a content provider returns for uriString, on an
 * AsyncTask background thread. The value is published to OtaUpdateManager as the cached server
 * URL. It is also saved in CacheManager under columnKey, together with the time it was read, and
 * then returned.
 */
package com.huawei.updatesdk.serveraddress;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.app.context.AppContextHolder;
import com.huawei.updatesdk.logging.UpdateSdkLog;
import com.huawei.updatesdk.service.otaupdate.OtaUpdateManager;
import com.huawei.updatesdk.cache.CacheManager;

public class UriColumnTask extends AsyncTask<Void, Void, String> {
    private String uriString;
    private String columnKey;

    public UriColumnTask(String uriString, String columnKey) {
        this.uriString = uriString;
        this.columnKey = columnKey;
    }

    @Override
    protected String doInBackground(Void... voids) {
        final String closeFailedMessage = StringDecoder._se_v1("").intern();
        final String TAG = StringDecoder._se_v1("").intern();
        // A null or empty URI returns null without touching the resolver or the caches.
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }
        Cursor cursor = null;
        String response = null;
        Uri uri = Uri.parse(uriString);
        try {
            cursor = AppContextHolder.getInstance().getContext().getContentResolver()
                    .query(uri, null, null, null, null);
            // A null cursor or an empty result is logged and leaves response null and every cache
            // untouched.
            if (cursor == null || !cursor.moveToFirst()) {
                UpdateSdkLog.logError(TAG, StringDecoder._se_v1("").intern());
            } else {
                response = cursor.getString(cursor.getColumnIndex(StringDecoder._se_v1("").intern()));
                OtaUpdateManager.getInstance().setCachedServerUrl(response);
                // Both the fetch time and the value are stored under columnKey. This happens only
                // after the in-memory URL has been set.
                CacheManager.getInstance().saveLong(columnKey, System.currentTimeMillis());
                CacheManager.getInstance().saveKeyedString(columnKey, response);
            }
        } catch (Exception e) {
            // If a later step throws after the column was read, the value already read is still
            // returned.
            UpdateSdkLog.logError(TAG, StringDecoder._se_v1("").intern() + e.toString());
        } finally {
            if (cursor != null) {
                try {
                    // A close failure is only logged, so it never replaces the result.
                    cursor.close();
                } catch (Exception e) {
                    UpdateSdkLog.logInfo(TAG, closeFailedMessage);
                }
            }
        }
        return response;
    }
}
