package app.core;

import android.app.Application;

/** The app's start: sets up AppContext once, on the main thread. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.getInstance().init(getPackageName(), this);
    }
}
