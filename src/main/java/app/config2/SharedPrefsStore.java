/*
 * Key-value store over a private SharedPreferences file. isAvailable opens the file and must run
 * before read, write or clear, which use prefs without a null check. Writes and clear commit
 * through PrefsStore.commitEditor.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;

import apkmanager.stringen.v1.StringDecoder;

public final class SharedPrefsStore implements KeyValueStore {
    private static String logTag = "";
    private static String prefsName = "";
    private SharedPreferences prefs;

    public SharedPrefsStore() {
    }

    @Override // app.config2.KeyValueStore
    public final String read(String key, String defaultValue) {
        // A missing key returns the caller's default; both the key and the value returned are
        // logged.
        String value = this.prefs.getString(key, defaultValue);
        PushLog.debug(logTag, StringDecoder._se_v1("").intern() + key + StringDecoder._se_v1("").intern() + value);
        return value;
    }

    @Override // app.config2.KeyValueStore
    public final void write(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // If no editor is available, nothing is saved and only the key is logged.
        if (editor != null) {
            editor.putString(key, value);
            PrefsStore.commitEditor(editor);
            PushLog.debug(logTag, StringDecoder._se_v1("").intern() + key);
            return;
        }
        PushLog.info(logTag, StringDecoder._se_v1("").intern() + key);
    }

    @Override // app.config2.KeyValueStore
    public final boolean isAvailable(Context context) {
        // The file is opened at most once per instance. The method always returns true, so
        // ConfigStore treats shared preferences as always usable.
        if (this.prefs == null) {
            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return true;
    }

    /**
     * Removes every key in this file, including those ConfigStore persisted, but not ConfigStore's
     * in-memory copies.
     */
    public final void clear() {
        SharedPreferences.Editor editor = this.prefs.edit();
        if (editor != null) {
            editor.clear();
            PrefsStore.commitEditor(editor);
        }
        PushLog.debug(logTag, StringDecoder._se_v1("").intern());
    }
}
