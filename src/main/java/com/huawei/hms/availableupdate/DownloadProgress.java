/*
 * load reads a download's URL, size, hash and received count from shared preferences under a key
 * prefix. matches checks that the saved state is for the same file and in range, reset starts over
 * in memory, and save writes all four back with a new received count.
 */
package com.huawei.hms.availableupdate;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** The saved state of a download (URL, size, hash and bytes received), kept per package so that it can resume. */
public class DownloadProgress {
    private static final String PREFS = "hms_update_download";

    private String url;
    private int size;
    private String hash;
    private int received;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void load(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        url = prefs.getString(key + ".url", "");
        size = prefs.getInt(key + ".size", 0);
        hash = prefs.getString(key + ".hash", "");
        received = prefs.getInt(key + ".received", 0);
    }

    /**
     * The keys are the prefix plus .url, .size, .hash and .received, so prefix p gives p.url and
     * so on. apply writes in the background.
     */
    public void save(Context context, int received, String key) {
        this.received = received;
        prefs(context).edit()
                .putString(key + ".url", url)
                .putInt(key + ".size", size)
                .putString(key + ".hash", hash)
                .putInt(key + ".received", received)
                .apply();
    }

    /**
     * Besides an equal URL, size and hash, received must lie between 0 and size, so a record of
     * 150 received out of 100 does not match.
     */
    public boolean matches(String url, int size, String hash) {
        return TextUtils.equals(this.url, url) && this.size == size && TextUtils.equals(this.hash, hash)
                && received >= 0 && received <= size;
    }

    /**
     * Changes only the fields; save must run to persist them.
     */
    public void reset(String url, int size, String hash) {
        this.url = url;
        this.size = size;
        this.hash = hash;
        this.received = 0;
    }

    public int getReceived() {
        return received;
    }

    public int getSize() {
        return size;
    }
}
