import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;
import com.chat.base.config.AppDirs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.core.App;
import app.core.AppContext;
import app.util.CrashHandler;
import model.ImageUrl;

/** Boots the app from its manifest, as the host does, and prints what start-up set up. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        AppContext context = AppContext.getInstance();
        long deadline = System.currentTimeMillis() + 5000;
        while (Thread.getDefaultUncaughtExceptionHandler() != CrashHandler.getInstance()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        System.out.println("application: " + context.application.getClass().getName());
        System.out.println("main handler: " + (AppContext.mainHandler.getLooper() == Looper.getMainLooper()));
        System.out.println("channelId (version name): " + context.channelId);
        System.out.println("image loaders: " + Glide.get(app).getRegistry().getModelLoaders(new ImageUrl("http://127.0.0.1/")));
        String[] dirs = {AppDirs.imageDir, AppDirs.videoDir, AppDirs.voiceDir, AppDirs.fileDir, AppDirs.avatarDir, AppDirs.cacheDir, AppDirs.logDir};
        for (String dir : dirs) System.out.println("folder: " + dir + " exists=" + new File(dir).isDirectory());
        System.out.println("crash handler: " + Thread.getDefaultUncaughtExceptionHandler().getClass().getName());

        assertEquals(Looper.getMainLooper(), AppContext.mainHandler.getLooper());
        assertEquals("1.0", context.channelId);
        String external = app.getExternalFilesDir("").getAbsolutePath();
        for (String dir : dirs) {
            assertNotNull(dir);
            assertTrue(dir.startsWith(external));
            assertTrue(new File(dir).isDirectory());
        }
        assertEquals(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertEquals(1, Glide.get(app).getRegistry().getModelLoaders(new ImageUrl("http://127.0.0.1/")).size());
    }
}
