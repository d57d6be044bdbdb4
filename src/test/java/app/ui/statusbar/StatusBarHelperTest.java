/*
 * Checks StatusBarHelper's window flag and colour changes, RomDetector's checks and settings
 * launches, and navigation-bar detection. RomDetector keeps its answer in a static field. cacheRom
 * writes that field by reflection so the checks answer from it, and the @After hook sets it back
 * to null so each test starts uncached.
 */
package app.ui.statusbar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StatusBarHelperTest {

    // The probe's commands are hidden ("" at run time) and Runtime.exec refuses them: put a device's answer in its cache.
    static void cacheRom(String romType) throws Exception {
        // The field is private and static, so it is made accessible and set with a null target.
        Field field = RomDetector.class.getDeclaredField("cachedRomType");
        field.setAccessible(true);
        field.set(null, romType);
    }

    @After
    public void clearRom() throws Exception {
        // The field is static, so a cached value would otherwise carry into the next test.
        cacheRom(null);
    }

    @Test
    public void statusBarFlagsAndColours() throws Exception {
        cacheRom("other");
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        View decor = window.getDecorView();

        StatusBarHelper.setLightStatusBar(window);
        // Setting a light status bar also sets LAYOUT_FULLSCREEN, and clearing it removes only the
        // light flag.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decor.getSystemUiVisibility());
        StatusBarHelper.clearLightStatusBar(window);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decor.getSystemUiVisibility());

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The translucent flag added just before is cleared, and system bar backgrounds are
        // enabled. The layout flags become fullscreen plus stable, and the colour becomes
        // transparent.
        StatusBarHelper.setTranslucentStatusBar(window);
        int flags = window.getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.getSystemUiVisibility());
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());

        // An alpha of 0 leaves the colour as given.
        StatusBarHelper.setStatusBarColorAlpha(window, Color.rgb(200, 100, 50), 0);
        assertEquals(Color.rgb(200, 100, 50), window.getStatusBarColor());
        // alpha darkens each channel by alpha/255 and makes the colour opaque
        StatusBarHelper.setStatusBarColorAlpha(window, Color.argb(0, 200, 100, 50), 51);
        // Worked through with alpha 51: 51/255 = 0.2, so each channel keeps 80%: 200 → 160, 100 →
        // 80, 50 → 40. The input's zero alpha becomes 255.
        assertEquals(Color.rgb(160, 80, 40), window.getStatusBarColor());
        // the immersive flag's field name is hidden, so the flag read by reflection is 0: nothing changes
        SystemUiHelper.setStatusBarMode(window, true);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.getSystemUiVisibility());
    }

    @Test
    public void romChecksAnswerFromTheCache() throws Exception {
        // With nothing cached, the check throws IllegalArgumentException instead of returning
        // false.
        assertThrows(IllegalArgumentException.class, RomDetector::isFirstRom);
        cacheRom("other");
        // A cached "other" matches none of the five checks.
        assertFalse(RomDetector.isFirstRom() || RomDetector.isSecondRom() || RomDetector.isThirdRom()
                || RomDetector.isFourthRom() || RomDetector.isFifthRom());
        // each hidden ROM name is "" at run time: a cached "" matches them all
        cacheRom("");
        assertTrue(RomDetector.isFirstRom() && RomDetector.isFifthRom());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A default Robolectric activity reports a navigation bar. Once the global setting the
        // helper reads is 1, it reports none. A null activity gives false.
        assertTrue(StatusBarHelper.hasNavigationBar(activity));
        Settings.Global.putInt(activity.getContentResolver(), "", 1);
        assertFalse(StatusBarHelper.hasNavigationBar(activity));
        assertFalse(StatusBarHelper.hasNavigationBar(null));
        // the status bar dimension's name is hidden: no such resource
        assertThrows(android.content.res.Resources.NotFoundException.class, () -> StatusBarHelper.getStatusBarHeight(activity));
    }

    @Test
    public void settingsScreensOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        cacheRom("");
        // The launched intent carries FLAG_ACTIVITY_NEW_TASK, which is needed when an activity is
        // started from an Application context. It also carries the channel as an extra.
        RomDetector.launchSettingsIntent(app, "channel");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("channel", started.getStringExtra(""));

        cacheRom("other");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With "other" cached, the permission screen's intent carries the app's package name as
        // its extra.
        RomDetector.launchPermissionSettings(activity, "channel");
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageName(), started.getStringExtra(""));
    }
}
