/*
 * Robolectric tests of WakeLockManager against the shadow power manager. Each manager is built
 * from a context wrapper that maps the empty service name to the power service. Each test then
 * takes the lock just created through ShadowPowerManager.getLatestWakeLock() and compares its
 * state with the manager's isHeld(). The tests cover reference counting, release by timeout, and
 * failure on the plain application context.
 */
package app.wakelock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakeLockManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The power service's name is a hidden string (empty at run time): this context answers that name. */
    private Context answeringHiddenServiceName() {
        // Grants the permission named by the empty string, so a check on that name passes.
        shadowOf(app).grantPermissions("");
        return new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                // Every other service name passes through unchanged.
                return super.getSystemService(name.isEmpty() ? Context.POWER_SERVICE : name);
            }
        };
    }

    @Test
    public void acquireHoldsWakeLockUntilReleased() {
        WakeLockManager manager = new WakeLockManager(answeringHiddenServiceName(), PowerManager.PARTIAL_WAKE_LOCK, "sync");
        // Read straight after construction, so this is the lock the manager just created.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertFalse(manager.isHeld());

        // Reference counting is on by default: two acquires need two releases before the
        // underlying lock drops.
        manager.acquire(60_000);
        manager.acquire(60_000);
        assertTrue(manager.isHeld());
        assertTrue(wakeLock.isHeld());
        manager.release();
        assertTrue(wakeLock.isHeld());
        manager.release();
        assertFalse(manager.isHeld());
        assertFalse(wakeLock.isHeld());

        // A release with nothing held leaves the lock released and does not throw.
        manager.release();
        assertFalse(wakeLock.isHeld());

        // With counting off, one release undoes any number of acquires.
        manager.setReferenceCounted(false);
        manager.acquire(60_000);
        manager.acquire(60_000);
        manager.release();
        assertFalse(manager.isHeld());
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void timeoutReleasesByItselfAtTheLatestDeadline() throws Exception {
        // This manager's 30 ms acquire is followed by a 60-second one. Because it must still be
        // held after the other manager times out, the later and longer timeout is the one that
        // counts.
        WakeLockManager extended = new WakeLockManager(answeringHiddenServiceName(), PowerManager.PARTIAL_WAKE_LOCK, "long");
        extended.acquire(30);
        extended.acquire(60_000);
        WakeLockManager manager = new WakeLockManager(answeringHiddenServiceName(), PowerManager.PARTIAL_WAKE_LOCK, "timed");
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        // Acquired for 50 ms, then 30 ms. The loop polls every 50 ms for up to 5 seconds, waiting
        // for the lock to drop by itself.
        manager.acquire(50);
        manager.acquire(30);
        for (int i = 0; i < 100 && manager.isHeld(); i++) {
            Thread.sleep(50);
        }
        assertFalse(manager.isHeld());
        assertFalse(wakeLock.isHeld());
        assertTrue(extended.isHeld());
        // Two acquires were counted, so two releases are needed.
        extended.release();
        extended.release();
        assertFalse(extended.isHeld());
    }

    @Test
    public void appContextFindsNoPowerServiceUnderTheHiddenName() {
        try {
            // The application context has no service under the empty name, so construction throws
            // and no wake lock is ever created.
            new WakeLockManager(app, PowerManager.PARTIAL_WAKE_LOCK, "sync");
            fail();
        } catch (RuntimeException expected) {
        }
        assertNull(ShadowPowerManager.getLatestWakeLock());
    }
}
