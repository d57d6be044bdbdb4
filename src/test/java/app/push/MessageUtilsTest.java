package app.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.push.MessageRecord;
import com.xiaomi.push.NotificationRequest;
import com.xiaomi.push.ThriftSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageUtilsTest {
    private static MessageRecord message(String category, String name, String data) {
        MessageRecord message = new MessageRecord();
        message.setChannel("channel");
        message.setCategory(category);
        message.setName(name);
        message.setData(data);
        return message;
    }

    @Test
    public void sendMessageHandsTheMessageToTheLockedWriter() {
        Application app = RuntimeEnvironment.getApplication();
        MessageUtils.sendMessage(app, "category", "name", 3L, "data");
        // The message file, its lock file and the lock mode are hidden strings (""): the writer's lock refuses the mode.
        shadowOf(Looper.getMainLooper()).idle();
        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            refused |= item.type == Log.ERROR && item.throwable instanceof IllegalArgumentException;
        }
        assertTrue(refused);
    }

    @Test
    public void theKeyIs16BytesWithFixedEndsAndIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        byte[] key = MessageStorage.getKey(app);
        assertEquals(16, key.length);
        assertEquals(68, key[0]);
        assertEquals(84, key[15]);
        assertArrayEquals(key, MessageStorage.getKey(app));
    }

    @Test
    public void buildBatchesSplitsBySizeAndDropsOversizedMessages() {
        MessageRecord first = message("c", "one", "a");
        MessageRecord second = message("c", "two", "b");
        MessageRecord third = message("c", "six", "c");
        MessageRecord huge = message("c", "big", new String(new char[4000]).replace('\0', 'x'));
        int size = ThriftSerializer.toBytes(first).length;
        List<NotificationRequest> batches = MessageUtils.buildBatches(Arrays.asList(first, null, second, huge, third), "app", "pkg",
                2 * size + 1);
        assertEquals(2, batches.size());
        assertEquals("app", batches.get(0).appId);
        assertEquals("pkg", batches.get(1).packageName);
        assertEquals("B", batches.get(0).type);
        assertTrue(batches.get(0).binaryExtra.length > 0);
        assertNull(MessageUtils.buildBatches(null, "app", "pkg", 100));
        assertNull(MessageUtils.buildBatches(new ArrayList<>(), "app", "pkg", 100));
        assertEquals(1, MessageUtils.buildBatches(Collections.singletonList(first), "app", "pkg", size).size());
    }

    @Test
    public void validateTellsAnInvalidMessage() {
        assertTrue(MessageUtils.validate(null, false));
        assertFalse(MessageUtils.validate(message("c", "n", "d"), false));
        MessageRecord noChannel = message("c", "n", null);
        noChannel.setChannel("");
        assertTrue(MessageUtils.validate(noChannel, false));
        assertFalse(MessageUtils.validate(noChannel, true));
        assertTrue(MessageUtils.validate(message("", "n", "d"), false));
        assertTrue(MessageUtils.validate(message("c", "", "d"), false));
        assertTrue(MessageUtils.validate(message("c\u00e9", "n", "d"), false));
        assertTrue(MessageUtils.validate(message("c", "n\n", "d"), false));
        String limit = new String(new char[10240]).replace('\0', 'x');
        assertFalse(MessageUtils.validate(message("c", "n", limit), false));
        assertTrue(MessageUtils.validate(message("c", "n", limit + "x"), false));
    }

    @Test
    public void generateIdCountsUp() {
        long first = Long.parseLong(MessageUtils.generateId());
        assertEquals(first + 1, Long.parseLong(MessageUtils.generateId()));
    }
}
