/*
 * Drives the crash handler in two stages. First it waits until the handler is the default
 * uncaught-exception handler, puts a recording handler in its place and calls init again, so a
 * null throwable is passed on to the recorder. Then it subscribes to the event bus, sets the
 * external storage state and calls the private handleException by reflection. It checks that the
 * crash is dispatched as an event and written to exactly one log file next to the external files
 * folder. That file holds the device model, the manufacturer and both exception messages.
 */
package app.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import app.events.EventBus;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void crashIsLoggedUnderTheMediaFolderAndDispatched() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashHandler handler = CrashHandler.getInstance();
        // The app's start installs it on a thread of its own; install it again over a recording handler
        long deadline = System.currentTimeMillis() + 5000;
        while (Thread.getDefaultUncaughtExceptionHandler() != handler && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        AtomicReference<Throwable> previous = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> previous.set(new AssertionError()));
        // init runs after the recorder is set; the asserts below show it keeps that current
        // default as the handler to forward to.
        handler.init(app);
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        // Nothing to handle goes to the previous handler
        handler.uncaughtException(Thread.currentThread(), null);
        assertNotNull(previous.get());

        AtomicReference<Object> dispatched = new AtomicReference<>();
        EventBus.getInstance().subscribe("", ev -> {
            dispatched.set(ev);
            return null;
        });
        // The storage state the code's (hidden) constant reads at run time
        ShadowEnvironment.setExternalStorageState("");
        File folder = app.getExternalFilesDir(null);
        // The filter below skips files stamped before this moment, so logs left by earlier runs
        // don't count.
        long before = System.currentTimeMillis();

        Throwable crash = new IllegalStateException("boom", new IOException("disk full"));
        // handleException is what uncaughtException runs before it kills the process (left to the host)
        Method handle = CrashHandler.class.getDeclaredMethod("handleException", Throwable.class);
        handle.setAccessible(true);
        assertTrue((Boolean) handle.invoke(handler, crash));
        assertSame(crash, dispatched.get());

        // Keeps names made of the folder's name plus digits only, such as F123 for a folder named
        // F, and reads the digits as a millisecond time that must not be before the test started.
        File[] logs = folder.getParentFile().listFiles((dir, name) -> name.startsWith(folder.getName())
                && name.substring(folder.getName().length()).matches("\\d+")
                && Long.parseLong(name.substring(folder.getName().length())) >= before);
        // Exactly one matching file means handleException wrote one log for this crash.
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()));
        assertTrue(log.contains("MODEL" + Build.MODEL));
        assertTrue(log.contains("MANUFACTURER" + Build.MANUFACTURER));
        assertTrue(log.contains("boom"));
        // The cause's message is in the log too, so the whole cause chain is written, not only the
        // top exception.
        assertTrue(log.contains("disk full"));
    }
}
