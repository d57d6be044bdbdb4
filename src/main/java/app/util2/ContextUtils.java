package app.util2;

import android.content.Context;

import app.core.AppContext;

/** The application context for util2: the one AppContext holds once the app has started, else null. */
public abstract class ContextUtils {

    public static Context getContext() {
        return AppContext.getInstance().application;
    }
}
