package app.push;

import android.util.Pair;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.hs;
import com.xiaomi.push.ht;
import com.xiaomi.push.hv;
import com.xiaomi.push.hx;
import com.xiaomi.push.ij;
import com.xiaomi.push.ik;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ConfigSync {
    public static int readInt(PushPrefs pushPrefs, hs code) {
        String key = keyFor(code);
        int def;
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

    private static String keyFor(hs code) {
        String prefix = StringDecoder._se_v1("").intern();
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(code.a());
        return sb.toString();
    }

    private static List toPairs(List list, boolean isDelete) {
        if (com.xiaomi.push.h_2.a(list)) {
            return null;
        }
        List pairs = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            hx item = (hx) iterator.next();
            int key = item.a();
            ht type = ht.a(item.b());
            if (type != null) {
                if (isDelete && item.a_10) {
                    pairs.add(new Pair(Integer.valueOf(key), null));
                } else {
                    Pair pair;
                    switch (type) {
                        case a:
                            pair = new Pair(Integer.valueOf(key), Integer.valueOf(item.c()));
                            break;
                        case b:
                            pair = new Pair(Integer.valueOf(key), Long.valueOf(item.a_6()));
                            break;
                        case c:
                            pair = new Pair(Integer.valueOf(key), item.a_7());
                            break;
                        case d:
                            pair = new Pair(Integer.valueOf(key), Boolean.valueOf(item.g()));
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

    public static void writeInt(PushPrefs pushPrefs, hs code, int value) {
        String key = keyFor(code);
        pushPrefs.prefs.edit().putInt(key, value).commit();
    }

    public static void applyCommand(PushPrefs pushPrefs, ij command) {
        pushPrefs.applyAll(toPairs(command.a(), true));
        pushPrefs.notifyCallbacks();
    }

    public static void applyBatch(PushPrefs pushPrefs, ik batch) {
        Iterator iterator = batch.a().iterator();
        while (iterator.hasNext()) {
            hv item = (hv) iterator.next();
            if (item.a() > readInt(pushPrefs, item.a_6())) {
                writeInt(pushPrefs, item.a_6(), item.a());
                pushPrefs.putAll(toPairs(item.a_9, false));
            }
        }
        pushPrefs.notifyCallbacks();
    }
}
