package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.SoundPool;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmallHelpersTest {

    @Test
    public void toastsShowNearTheTop() {
        ToastUtils.getInstance().showShortToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        ToastUtils.getInstance().showErrorToast("failed");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.TOP, toast.getGravity());
        assertEquals(400, toast.getYOffset());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void keyboardShowsAndHides() {
        Application app = RuntimeEnvironment.getApplication();
        EditText edit = new EditText(app);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The code asks for the service by a hidden name, "" at run time
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", imm);

        KeyboardUtils.getInstance().showKeyboard(app, edit);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        KeyboardUtils.getInstance().hideKeyboard(app, edit);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    private static final int LOAD = 0x7f130001, RING = 0x7f130002, DOMAIN = 0x7f130003;

    @Test
    public void soundPlayerPlaysEachSlotsFirstSound() throws Exception {
        SoundPlayer player = SoundPlayer.getInstance();
        player.playFirstSound(LOAD);
        player.playSecondSound(RING);
        player.playThirdSound(DOMAIN);
        player.playFirstSound(RING);
        Field field = SoundPlayer.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(player);
        assertEquals(2, shadowOf(pool).getResourcePlaybacks(LOAD).size());
        assertEquals(1, shadowOf(pool).getResourcePlaybacks(RING).size());
        assertTrue(shadowOf(pool).wasResourcePlayed(DOMAIN));
    }

    @Test
    public void cacheIsSizedFormattedAndCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File nested = new File(app.getCacheDir(), "img");
        nested.mkdirs();
        Files.write(new File(nested, "a").toPath(), new byte[1024]);
        Files.write(new File(app.getCacheDir(), "b").toPath(), new byte[512]);
        assertEquals(1536, CacheUtils.getDirSize(app.getCacheDir()));
        assertEquals("1.50", CacheUtils.getCacheSize(app));
        assertEquals("512.0", CacheUtils.formatSize(512));

        CacheUtils.clearCache(app);
        assertFalse(nested.exists());
        assertEquals(0, CacheUtils.getDirSize(app.getCacheDir()));
    }

    @Test
    @Config(application = Application.class) // the app's start sets ChunkedLogger.enabled from a thread of its own
    public void deviceInfoAndChunkedErrorLog() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Global.putString(app.getContentResolver(), "", "Test phone");
        assertEquals("Test phone", DeviceInfo.getInstance().getDeviceName());
        assertEquals(Build.MODEL, DeviceInfo.getInstance().getModel());
        assertEquals("1.0", DeviceInfo.getInstance().getAppVersionName(app));

        String text = "x".repeat(3900 * 2 + 100);
        boolean enabled = ChunkedLogger.enabled;
        ChunkedLogger.enabled = false;
        ChunkedLogger.logError("reporter", text);
        assertTrue(ShadowLog.getLogsForTag("reporter").isEmpty());
        ChunkedLogger.enabled = true;
        try {
            ChunkedLogger.logError("reporter", text);
            ChunkedLogger.logDebug("reporter", "");
        } finally {
            ChunkedLogger.enabled = enabled;
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("reporter");
        assertEquals(3, logs.size());
        assertEquals(3900, logs.get(0).msg.length());
        assertEquals(100, logs.get(2).msg.length());
        assertEquals(Log.ERROR, logs.get(2).type);
    }
}
