/*
 * Applies server config to PushPrefs in two ways. A command's items become key/value pairs, with
 * deleted items carrying null values, and are written or removed through applyAll. A batch carries
 * versioned sections, and a section's items are stored through putAll only when its version is
 * newer than the one saved for that section. Both paths then run the registered callbacks.
 */
package app.push;

import android.util.Pair;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.ConfigBatch;
import com.xiaomi.push.ConfigCommand;
import com.xiaomi.push.ConfigItem;
import com.xiaomi.push.ConfigSection;
import com.xiaomi.push.ConfigValueType;
import com.xiaomi.push.VersionedConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ConfigSync {
    public static int readInt(PushPrefs pushPrefs, ConfigSection code) {
        String key = keyFor(code);
        int def;
        // Section a starts from version 1 and every other section from 0, so an incoming version
        // must be higher than that to be applied.
        switch (code) {
            case a:
                def = 1;
                break;
            default:
                def = 0;
                break;
        }
        return pushPrefs.prefs.getInt(key, def);
    }

    private static String keyFor(ConfigSection code) {
        String prefix = StringDecoder._se_v1("").intern();
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(code.getValue());
        return sb.toString();
    }

    /**
     * Returns null for an empty list, and skips items whose type code ConfigValueType does not
     * recognise. With isDelete set, a deleted item yields (key, null), which applyAll turns into a
     * removal.
     */
    private static List toPairs(List list, boolean isDelete) {
        if (com.xiaomi.push.CollectionUtils.isEmpty(list)) {
            return null;
        }
        List pairs = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ConfigItem item = (ConfigItem) iterator.next();
            int key = item.getKey();
            ConfigValueType type = ConfigValueType.fromCode(item.getType());
            if (type != null) {
                if (isDelete && item.deleted) {
                    pairs.add(new Pair(Integer.valueOf(key), null));
                } else {
                    Pair pair;
                    // Types a to d map to Integer, Long, String and Boolean values, which match
                    // the branches in PushPrefs.putTyped.
                    switch (type) {
                        case a:
                            pair = new Pair(Integer.valueOf(key), Integer.valueOf(item.getIntValue()));
                            break;
                        case b:
                            pair = new Pair(Integer.valueOf(key), Long.valueOf(item.getLongValue()));
                            break;
                        case c:
                            pair = new Pair(Integer.valueOf(key), item.getStringValue());
                            break;
                        case d:
                            pair = new Pair(Integer.valueOf(key), Boolean.valueOf(item.getBooleanValue()));
                            break;
                        default:
                            pair = null;
                            break;
                    }
                    pairs.add(pair);
                }
            }
        }
        return pairs;
    }

    public static void writeInt(PushPrefs pushPrefs, ConfigSection code, int value) {
        String key = keyFor(code);
        // commit() writes synchronously, so the new version is saved before applyBatch stores that
        // section's items.
        pushPrefs.prefs.edit().putInt(key, value).commit();
    }

    public static void applyCommand(PushPrefs pushPrefs, ConfigCommand command) {
        pushPrefs.applyAll(toPairs(command.getItems(), true));
        pushPrefs.notifyCallbacks();
    }

    public static void applyBatch(PushPrefs pushPrefs, ConfigBatch batch) {
        Iterator iterator = batch.getSections().iterator();
        while (iterator.hasNext()) {
            VersionedConfig item = (VersionedConfig) iterator.next();
            // Example: with stored version 2, an incoming version 3 stores 3 and its items, while
            // a repeat of version 3 is skipped.
            if (item.getVersion() > readInt(pushPrefs, item.getSection())) {
                writeInt(pushPrefs, item.getSection(), item.getVersion());
                pushPrefs.putAll(toPairs(item.items, false));
            }
        }
        // Callbacks run even when no section was newer.
        pushPrefs.notifyCallbacks();
    }
}
