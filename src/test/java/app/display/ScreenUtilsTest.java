package app.display;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowViewConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp-port-xhdpi")
public class ScreenUtilsTest {

    @Test
    public void screenFactsOfAnActivityWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window window = activity.getWindow();
        FrameLayout root = new FrameLayout(activity);
        View child = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(40, 40);
        lp.leftMargin = 30;
        lp.topMargin = 20;
        root.addView(child, lp);
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 640, 800);

        assertEquals(20, ScreenUtils.dpToPx(activity, 10f));
        int contentTop = ScreenUtils.getContentTop(window);
        assertEquals(window.findViewById(android.R.id.content).getTop(), contentTop);
        int[] inWindow = ScreenUtils.getWindowLocation(child);
        assertEquals(30, inWindow[0]);
        assertEquals(contentTop + 20, inWindow[1]);
        assertArrayEquals(inWindow, ScreenUtils.getScreenLocation(child));
        assertEquals(940, ScreenUtils.getScreenHeight(activity));
        assertEquals(0, ScreenUtils.getVisibleTop(window));
        assertEquals(940, ScreenUtils.getVisibleHeight(window));
        assertTrue(ScreenUtils.isPortrait(activity));
        assertFalse(ScreenUtils.isFullScreen(window));
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(ScreenUtils.isFullScreen(window));
        // no insets for the navigation bar and no named dimension: no height
        assertEquals(0, ScreenUtils.getNavigationBarHeight(activity, window));
        // the window service's name is a hidden string, empty at run time: no service to ask
        assertThrows(NullPointerException.class, () -> ScreenUtils.INSTANCE.getRealScreenHeight(window));
    }

    @Test
    public void navigationBarFollowsMenuKeyAndHideFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window window = activity.getWindow();
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        assertFalse(ScreenUtils.hasNavigationBarVisible(activity, window));

        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        assertTrue(ScreenUtils.INSTANCE.hasNavigationBar(activity, window));
        assertTrue(ScreenUtils.hasNavigationBarVisible(activity, window));

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertTrue(ScreenUtils.INSTANCE.hasSystemUiFlag(window, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        assertFalse(ScreenUtils.INSTANCE.hasSystemUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        assertFalse(ScreenUtils.INSTANCE.hasNavigationBar(activity, window));
    }

    @Test
    public void romDetectionReportsModelSdkAndRelease() {
        RomInfo info = RomDetector.INSTANCE.detect();
        assertEquals(Build.MODEL, info.getModel());
        assertEquals(Build.VERSION.SDK_INT, info.getSdkInt());
        assertEquals(Build.VERSION.RELEASE, info.getRelease());
        // every hidden vendor key is "" at run time, so the first vendor matches; its version is the
        // build's display id split at "": its first character
        assertEquals("", info.getRomName());
        assertEquals(Build.DISPLAY.toLowerCase().substring(0, 1), info.getRomVersion());
    }
}
