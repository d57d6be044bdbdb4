package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.StringHelper;
import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * Persists a bounded history of unique strings grouped by a key.
 * State survives across process restarts via SharedPreferences.
 */
public abstract class RecentItemStore {
    private static Object lock;
    /**
     * In-memory view of the stored history.
     * key -> FIFO queue of unique values (max 25 entries per key).
     */
    private static Map queues;

    static {
        lock = new Object();
        queues = new HashMap();
    }

    public static boolean addUniqueRecent(XMPushService service, String key, String value) {
        // Serialise concurrent callers — both the in-memory map and the SharedPreferences
        // write must be consistent.
        synchronized (lock) {
            SharedPreferences sp = service.getSharedPreferences(StringDecoder.decode("").intern(), Context.MODE_PRIVATE);
            // Try the in-memory cache first to avoid re-parsing SharedPreferences.
            Queue q = (Queue) queues.get(key);
            if (q == null) {
                // Cache miss — reconstruct the queue from the persisted, joined string.
                String[] parts = sp.getString(key, "").split(StringDecoder.decode("").intern());
                q = new LinkedList();
                for (String part : parts) {
                    q.add(part);
                }
                queues.put(key, q);
            }
            if (q.contains(value)) {
                // Value already recorded — report duplicate.
                return true;
            }
            q.add(value);
            if (q.size() > 25) {
                // Keep only the most recent 25 entries (FIFO eviction).
                q.poll();
            }
            // Persist the updated queue as a single joined string.
            String joined = StringHelper.join(q, StringDecoder.decode("").intern());
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, joined);
            editor.commit();
            return false;
        }
    }
}
