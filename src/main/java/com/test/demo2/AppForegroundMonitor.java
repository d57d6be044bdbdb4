/*
 * Reports when the app as a whole moves to the foreground or the background, by counting started
 * activities from the app-wide lifecycle callbacks. start must be called to store the listener and
 * register the callbacks.
 */
package com.test.demo2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundMonitor {

    public interface ForegroundListener {
        void onForeground();
        void onBack();
    }

    private ForegroundListener listener;

    /**
     * The listener is stored before the callbacks are registered, so the first started activity
     * can already notify it.
     */
    public void start(Application app, ForegroundListener listener) {
        this.listener = listener;
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {

                // Number of activities currently started; 0 means the app is in the background
                private int startedCount = 0;

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

                @Override
                public void onActivityStarted(Activity activity) {
                    // The foreground event fires only on the change from 0 to 1. When moving from
                    // activity A to activity B, B starts (count 2) before A stops (count 1), so no
                    // event fires.
                    startedCount++;
                    if (startedCount == 1 && listener != null) {
                        listener.onForeground();
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {}

                @Override
                public void onActivityPaused(Activity activity) {}

                @Override
                public void onActivityStopped(Activity activity) {
                    // The background event fires only when the last started activity stops and the
                    // count drops from 1 to 0.
                    startedCount--;
                    if (startedCount == 0 && listener != null) {
                        listener.onBack();
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

                @Override
                public void onActivityDestroyed(Activity activity) {}
            };
}
