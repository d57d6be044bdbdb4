/*
 * Wraps one private SharedPreferences file. init must run first; until it does, each read returns
 * the given default and each put, remove or clear is silently dropped. Every write goes through
 * commitEditor.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file with the typed reads and writes of the push client's stores. */
public class PrefsStore {
    protected Context context;
    private SharedPreferences prefs;

    /**
     * Calling init again switches to another file; the context is kept for subclasses.
     */
    public void init(Context context, String name) {
        this.context = context;
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final String getString(String key, String defaultValue) {
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public final void putString(String key, String value) {
        if (prefs != null) {
            commitEditor(prefs.edit().putString(key, value));
        }
    }

    public final long getLong(String key, long defaultValue) {
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    public final void putLong(String key, long value) {
        if (prefs != null) {
            commitEditor(prefs.edit().putLong(key, value));
        }
    }

    public final void remove(String key) {
        if (prefs != null) {
            commitEditor(prefs.edit().remove(key));
        }
    }

    public final void clear() {
        if (prefs != null) {
            commitEditor(prefs.edit().clear());
        }
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after a put already sees the new value.
     */
    public static void commitEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
