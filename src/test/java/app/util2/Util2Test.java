package app.util2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Util2Test {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void prefsKeepStrings() {
        Prefs.putString("user", "ann", app);
        assertEquals("ann", Prefs.getString("user", "-", app));
    }

    @Test
    public void versionNameOfAnInstalledPackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.player";
        info.versionName = "4.2.1";
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals("4.2.1", AppVersion.getVersionName("org.example.player"));
        assertEquals("", AppVersion.getVersionName("org.example.absent"));
    }

    @Test
    public void streamCheckReportsWhetherTheStreamOpened() throws Exception {
        ShadowLog.clear();
        StreamCheckTask missing = new StreamCheckTask();
        missing.execute(app);
        assertFalse(result(missing));

        try (FileOutputStream out = app.openFileOutput(StreamProvider.STREAM_FILE, 0)) {
            out.write(1);
        }
        StreamCheckTask present = new StreamCheckTask();
        present.execute(app);
        assertTrue(result(present));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("");
        assertEquals(Log.ERROR, logs.get(logs.size() - 2).type);
        assertEquals(Log.INFO, logs.get(logs.size() - 1).type);
    }

    private static boolean result(StreamCheckTask task) throws Exception {
        boolean result = task.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void loggerWritesAllButDebug() {
        ShadowLog.clear();
        Logger.info("net", "up");
        Logger.warn("net", "slow");
        Logger.errorWithThrowable("net", "down", new RuntimeException());
        Logger.debug("net", "detail");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("net");
        assertEquals(3, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals(Log.ERROR, logs.get(2).type);
    }
}
