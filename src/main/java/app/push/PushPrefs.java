/*
 * Stores pushed config in one private SharedPreferences file and notifies registered tasks when it
 * changes. Each int code maps to two keys: one built by keyFor and written by applyAll, and one
 * built by fallbackKeyFor and written by putAll. The typed getters try the keyFor key, then the
 * fallback key, then return the caller's default. Callbacks are SyncTask objects held in a set
 * where tasks with the same code count as one, and notifyCallbacks runs a snapshot of them.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.ConfigKey;
import com.xiaomi.push.TextCodec;

import logging.AppLogger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class PushPrefs {
    private HashSet pending;
    protected SharedPreferences prefs;
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile PushPrefs instance = null;

    private PushPrefs(Context context) {
        pending = new HashSet();
        String p = StringDecoder._se_v1("").intern();
        this.prefs = context.getSharedPreferences(p, Context.MODE_PRIVATE);
    }

    private String fallbackKeyFor(int code) {
        String p = StringDecoder._se_v1("").intern();
        StringBuilder sb = new StringBuilder();
        sb.append(p).append(code);
        return sb.toString();
    }

    public static PushPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (PushPrefs.class) {
                if (instance == null) {
                    instance = new PushPrefs(context);
                }
            }
        }
        return instance;
    }

    /**
     * Picks the editor method from the value's runtime type and ignores a value of any other type.
     * A string going to the fallback key of ConfigKey.aQ is stored as TextCodec.md5Hex of the
     * string rather than the string itself.
     */
    private void putTyped(android.content.SharedPreferences.Editor editor, Pair pair, String key) {
        Object value = pair.second;
        if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else if (value instanceof String) {
            String s = (String) value;
            if (key.equals(fallbackKeyFor(ConfigKey.aQ.getValue()))) {
                editor.putString(key, TextCodec.md5Hex(s));
            } else {
                editor.putString(key, s);
            }
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        }
    }

    private String keyFor(int code) {
        String p = StringDecoder._se_v1("").intern();
        StringBuilder sb = new StringBuilder();
        sb.append(p).append(code);
        return sb.toString();
    }

    public int getInt(int code, int defaultValue) {
        String key = keyFor(code);
        // contains() is checked first; otherwise getInt would return its default and hide a value
        // stored under the fallback key.
        if (this.prefs.contains(key)) {
            return this.prefs.getInt(key, 0);
        }
        String fk = fallbackKeyFor(code);
        if (this.prefs.contains(fk)) {
            return this.prefs.getInt(fk, 0);
        }
        return defaultValue;
    }

    public String getString(int code, String defaultValue) {
        String key = keyFor(code);
        if (this.prefs.contains(key)) {
            return this.prefs.getString(key, null);
        }
        String fk = fallbackKeyFor(code);
        if (this.prefs.contains(fk)) {
            return this.prefs.getString(fk, null);
        }
        return defaultValue;
    }

    /**
     * Empties only the callback set; stored preferences are kept.
     */
    public synchronized void clear() {
        this.pending.clear();
    }

    public void putAll(List list) {
        if (!com.xiaomi.push.CollectionUtils.isEmpty(list)) {
            android.content.SharedPreferences.Editor editor = this.prefs.edit();
            for (int i = 0; i < list.size(); i++) {
                Pair pair = (Pair) list.get(i);
                // Pairs with a null value are skipped here, so a batch can add or overwrite keys
                // but never remove one.
                if (!(pair.first == null || pair.second == null)) {
                    putTyped(editor, pair, fallbackKeyFor(((Integer) pair.first).intValue()));
                }
            }
            editor.commit();
        }
    }

    public synchronized void addCallback(SyncTask syncTask) {
        // Because SyncTask equality depends only on code, a second task with an existing code is
        // ignored and the first one stays registered.
        if (!this.pending.contains(syncTask)) {
            this.pending.add(syncTask);
        }
    }

    public boolean getBoolean(int code, boolean defaultValue) {
        String key = keyFor(code);
        if (this.prefs.contains(key)) {
            return this.prefs.getBoolean(key, false);
        }
        String fk = fallbackKeyFor(code);
        if (this.prefs.contains(fk)) {
            return this.prefs.getBoolean(fk, false);
        }
        return defaultValue;
    }

    void notifyCallbacks() {
        AppLogger.info(StringDecoder._se_v1("").intern());
        // Tasks run from a copy taken under the lock and are executed outside it, so a task may
        // call addCallback or clear without changing the set being iterated.
        HashSet snapshot = new HashSet();
        synchronized (this) {
            snapshot.addAll(this.pending);
        }
        Iterator it = snapshot.iterator();
        while (it.hasNext()) {
            SyncTask task = (SyncTask) it.next();
            if (task != null) {
                task.run();
            }
        }
        snapshot.clear();
    }

    public void applyAll(List list) {
        if (!com.xiaomi.push.CollectionUtils.isEmpty(list)) {
            android.content.SharedPreferences.Editor editor = this.prefs.edit();
            for (int i = 0; i < list.size(); i++) {
                Pair pair = (Pair) list.get(i);
                if (pair.first != null) {
                    String key = keyFor(((Integer) pair.first).intValue());
                    // A null value removes the key, which is how deleted command items are
                    // applied.
                    if (pair.second == null) {
                        editor.remove(key);
                    } else {
                        putTyped(editor, pair, key);
                    }
                }
            }
            editor.commit();
        }
    }

    /**
     * Runnable identified by its code alone: hashCode and equals use only code, so tag plays no
     * part in deduplication.
     */
    public static abstract class SyncTask implements Runnable {
        private int code;
        private String tag;

        protected abstract void execute();

        @Override
        public final void run() {
            execute();
        }

        public SyncTask(int code, String tag) {
            this.code = code;
            this.tag = tag;
        }

        @Override
        public int hashCode() {
            return this.code;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof SyncTask) {
                return ((SyncTask) obj).code == this.code;
            }
            return false;
        }
    }
}
