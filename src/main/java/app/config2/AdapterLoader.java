/*
 * Lazily builds one notification data adapter and one notification layout adapter. Each is looked
 * up by class name at runtime and falls back to a built-in default when the class cannot be found
 * or instantiated. Both getters go through the synchronized ensureLoaded, so each adapter is
 * created and given a context once, on the first request.
 */
package app.config2;

import android.content.Context;

public abstract class AdapterLoader {
    private static String dataAdapterClassName = "com.vivo.push.util.NotifyDataAdapter";
    private static String layoutAdapterClassName = "com.vivo.push.util.NotifyLayoutAdapter";
    private static NotifyDataAdapter dataAdapter = null;
    private static NotifyLayoutAdapter layoutAdapter = null;

    public static NotifyDataAdapter getDataAdapter(Context context) {
        ensureLoaded(context);
        return dataAdapter;
    }

    public static NotifyLayoutAdapter getLayoutAdapter(Context context) {
        ensureLoaded(context);
        return layoutAdapter;
    }

    /**
     * Any failure to find or construct the class is swallowed and the supplied default is
     * returned, so the result is never null.
     */
    private static Object loadClassOrDefault(String className, Object defaultObj) {
        Class cls = null;
        Object obj = null;
        try {
            cls = Class.forName(className);
        } catch (Exception e) {
        }
        if (cls != null) {
            try {
                obj = cls.newInstance();
            } catch (Exception e) {
            }
        }
        return obj != null ? obj : defaultObj;
    }

    /**
     * Only the first caller's context reaches init; once both fields are set, later contexts are
     * ignored. The default instance is built before the lookup even when the named class loads,
     * and a loaded class that does not implement the interface makes the cast throw
     * ClassCastException.
     */
    private static synchronized void ensureLoaded(Context context) {
        if (dataAdapter == null) {
            dataAdapter = (NotifyDataAdapter) loadClassOrDefault(dataAdapterClassName, new DefaultNotifyDataAdapter());
            dataAdapter.init(context);
        }
        if (layoutAdapter == null) {
            layoutAdapter = (NotifyLayoutAdapter) loadClassOrDefault(layoutAdapterClassName, new DefaultNotifyLayoutAdapter());
            layoutAdapter.init(context);
        }
    }
}
