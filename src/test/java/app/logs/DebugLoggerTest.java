package app.logs;

import static org.junit.Assert.*;

import android.app.Application;
import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.config.LogConfig;

// A plain Application: the app's start sets the log switch from a thread of its own, which would race these tests.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugLoggerTest {

    @Before
    public void clear() {
        ShadowLog.clear();
    }

    @After
    public void off() {
        LogConfig.enabled = false;
    }

    private static List<ShadowLog.LogItem> logs() {
        return ShadowLog.getLogsForTag("DebugLogger");
    }

    @Test
    public void logWritesWhenSwitchedOn() {
        DebugLogger.log("user", "signed in");
        assertTrue(logs().isEmpty());

        LogConfig.enabled = true;
        DebugLogger.log("user", "signed in");
        assertEquals(1, logs().size());
        assertEquals(Log.DEBUG, logs().get(0).type);
        assertEquals("usersigned in", logs().get(0).msg);

        DebugLogger.log("", "signed in");
        DebugLogger.log("user", "");
        assertEquals(1, logs().size());
    }

    @Test
    public void builderFlushesItsLinesOnce() {
        LogConfig.enabled = true;
        LogBuilder builder = LogBuilder.Factory.create(4);
        builder.append("name", "ann").append("", "plain").flush("table");
        assertEquals("tablenameannplain", logs().get(0).msg);
        builder.flush("table");
        assertEquals(1, logs().size());
        // shorter labels are padded from a hidden (empty) padding string, which has nothing to cut
        assertThrows(IndexOutOfBoundsException.class, () -> LogBuilder.Factory.create(50).append("id", "7"));
    }
}
