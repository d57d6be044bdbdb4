package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.xiaomi.push.ConfigBatch;
import com.xiaomi.push.ConfigCommand;
import com.xiaomi.push.ConfigItem;
import com.xiaomi.push.ConfigKey;
import com.xiaomi.push.ConfigSection;
import com.xiaomi.push.TextCodec;
import com.xiaomi.push.VersionedConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PushPrefsTest {
    private PushPrefs prefs;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(PushPrefs.class, "instance", null);
        prefs = PushPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    private static ConfigItem item(int key, int type, Object value) {
        ConfigItem item = new ConfigItem();
        item.key = key;
        item.type = type;
        if (value instanceof Integer) {
            item.intValue = (Integer) value;
        } else if (value instanceof Long) {
            item.longValue = (Long) value;
        } else if (value instanceof String) {
            item.stringValue = (String) value;
        } else if (value instanceof Boolean) {
            item.booleanValue = (Boolean) value;
        }
        return item;
    }

    private static ConfigBatch batch(int version, ConfigItem... items) {
        VersionedConfig section = new VersionedConfig();
        section.version = version;
        section.section = ConfigSection.a;
        section.items.addAll(Arrays.asList(items));
        ConfigBatch batch = new ConfigBatch();
        batch.sections.add(section);
        return batch;
    }

    @Test
    public void valuesFallBackToTheirDefaultsAndApplyAllSetsAndRemoves() {
        assertEquals(7, prefs.getInt(5, 7));
        assertEquals("d", prefs.getString(6, "d"));
        assertTrue(prefs.getBoolean(8, true));
        prefs.applyAll(Arrays.asList(new Pair<>(5, 9), new Pair<>(6, "s"), new Pair<>(8, false)));
        assertEquals(9, prefs.getInt(5, 7));
        assertEquals("s", prefs.getString(6, "d"));
        assertFalse(prefs.getBoolean(8, true));
        prefs.applyAll(Collections.singletonList(new Pair<>(5, null)));
        assertEquals(7, prefs.getInt(5, 7));
        prefs.putAll(Collections.singletonList(new Pair<>(ConfigKey.aQ.getValue(), "secret")));
        assertEquals(TextCodec.md5Hex("secret"), prefs.getString(ConfigKey.aQ.getValue(), null));
    }

    @Test
    public void applyCommandSetsAndDeletesAndRunsEachCallbackOnce() {
        AtomicInteger runs = new AtomicInteger();
        prefs.addCallback(new PushPrefs.SyncTask(1, "a") {
            @Override
            protected void execute() {
                runs.incrementAndGet();
            }
        });
        prefs.addCallback(new PushPrefs.SyncTask(1, "b") {
            @Override
            protected void execute() {
                runs.addAndGet(100);
            }
        });
        ConfigCommand command = new ConfigCommand();
        command.items.add(item(10, 1, 3));
        command.items.add(item(11, 2, 4L));
        ConfigSync.applyCommand(prefs, command);
        assertEquals(3, prefs.getInt(10, 0));
        assertEquals(4L, prefs.prefs.getLong("11", 0));
        assertEquals(1, runs.get());
        ConfigItem delete = item(10, 1, 0);
        delete.deleted = true;
        command.items.clear();
        command.items.add(delete);
        ConfigSync.applyCommand(prefs, command);
        assertEquals(-1, prefs.getInt(10, -1));
    }

    @Test
    public void applyBatchAppliesOnlyANewerVersion() {
        assertEquals(1, ConfigSync.readInt(prefs, ConfigSection.a));
        ConfigSync.applyBatch(prefs, batch(1, item(20, 3, "old")));
        assertEquals("none", prefs.getString(20, "none"));
        ConfigSync.applyBatch(prefs, batch(2, item(20, 3, "new"), item(21, 4, true)));
        assertEquals("new", prefs.getString(20, "none"));
        assertTrue(prefs.getBoolean(21, false));
        assertEquals(2, ConfigSync.readInt(prefs, ConfigSection.a));
        ConfigSync.applyBatch(prefs, batch(2, item(20, 3, "older")));
        assertEquals("new", prefs.getString(20, "none"));
        ConfigSync.writeInt(prefs, ConfigSection.a, 5);
        assertEquals(5, ConfigSync.readInt(prefs, ConfigSection.a));
    }
}
