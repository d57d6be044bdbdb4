/*
 * Verifies that the monitor reports foreground once, when the first activity starts, and back only
 * when no started activity remains.
 */
package com.test.demo2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppForegroundMonitorTest {
    @Test
    public void reportsFirstStartAndLastStop() {
        List<String> events = new ArrayList<>();
        new AppForegroundMonitor().start(RuntimeEnvironment.getApplication(), new AppForegroundMonitor.ForegroundListener() {
            @Override
            public void onForeground() {
                events.add("foreground");
            }

            @Override
            public void onBack() {
                events.add("back");
            }
        });
        // Both activities are started before either one stops. The second start must not report
        // foreground again.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // The second activity is still started at this point, so no back event is expected yet.
        first.pause().stop();
        assertEquals(List.of("foreground"), events);
        // With no activity left started, exactly one back event follows the foreground event.
        second.pause().stop();
        assertEquals(List.of("foreground", "back"), events);
    }
}
