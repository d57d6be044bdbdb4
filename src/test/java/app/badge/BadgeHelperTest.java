package app.badge;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BadgeHelperTest {

    // The probe's commands are hidden ("" at run time) and Runtime.exec refuses them: put a device's answer in its cache.
    private static void cacheVendor(String vendor) throws Exception {
        Field field = BadgeHelper.class.getDeclaredField("cachedVendor");
        field.setAccessible(true);
        field.set(null, vendor);
    }

    @After
    public void clearVendor() throws Exception {
        cacheVendor(null);
    }

    @Test
    public void vendorChecksAnswerFromTheCache() throws Exception {
        assertThrows(IllegalArgumentException.class, BadgeHelper::isVendorOne);
        cacheVendor("OTHER");
        assertFalse(BadgeHelper.isVendorOne() || BadgeHelper.isVendorTwo() || BadgeHelper.isVendorThree() || BadgeHelper.isVendorFour());
        // every hidden vendor name is "" at run time
        cacheVendor("");
        assertTrue(BadgeHelper.isVendorOne() && BadgeHelper.isVendorTwo() && BadgeHelper.isVendorThree() && BadgeHelper.isVendorFour());
    }

    @Test
    public void badgeUpdateUsesTheAppPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        cacheVendor("");
        // the launcher's provider address is hidden, so the call reaches no provider and nothing fails
        BadgeHelper.sendBadgeUpdate(app, 3);
        assertEquals(app.getPackageName(), PackageNameHolder.getInstance().packageName);
        cacheVendor("OTHER");
        BadgeHelper.sendBadgeUpdate(app, 0);
    }
}
