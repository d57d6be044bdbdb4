/*
 * Decides once, by comparing a system property with a fixed value, whether context substitution is
 * on. When it is on, the given Context is replaced by one returned from a no-argument Context
 * method invoked by reflection. The result is cached statically and returned to every later caller
 * whatever context they pass. useFallback selects which of two cached Method lookups produces that
 * context.
 */
package app.config2;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import java.lang.reflect.Method;

public abstract class ContextHelper {
    private static Context cachedContext;
    private static Boolean enabled;
    private static boolean useFallback;
    private static Method primaryMethod = null;
    private static Method fallbackMethod = null;

    /**
     * If reading the property throws, enabled stays null and is treated as false, and the read is
     * retried on the next call. Once a value is stored, it is never re-read.
     */
    public static boolean isEnabled() {
        String logPrefix = StringDecoder._se_v1("").intern();
        String logTag = StringDecoder._se_v1("").intern();
        if (enabled == null) {
            try {
                String systemProperty = RomUtils.getSystemProperty(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
                enabled = StringDecoder._se_v1("").intern().equals(systemProperty);
                StringBuilder sb = new StringBuilder(logPrefix);
                sb.append(enabled.toString());
                PushLog.info(logTag, sb.toString());
            } catch (Exception e) {
                PushLog.error(logTag, logPrefix + e.getMessage());
            }
        }
        if (enabled == null) {
            return false;
        }
        return enabled.booleanValue();
    }

    public static Context getContext(Context context) {
        // When substitution is off or the argument is null, the argument comes back unchanged.
        if (!isEnabled() || context == null) {
            return context;
        }
        // A cached context wins even if the caller passes a different one.
        if (cachedContext != null) {
            return cachedContext;
        }
        resolveContext(context);
        return cachedContext;
    }

    private static void resolveContext(Context context) {
        if (!useFallback) {
            cachedContext = resolvePrimaryContext(context);
        } else {
            cachedContext = resolveFallbackContext(context);
        }
    }

    /**
     * The Method is looked up once and reused. On any reflection failure the original context is
     * returned and becomes the cached one, while a null result from invoke leaves the cache empty,
     * so the next call resolves again.
     */
    private static Context resolvePrimaryContext(Context context) {
        try {
            if (primaryMethod == null) {
                primaryMethod = Context.class.getMethod(StringDecoder._se_v1("").intern(), null);
            }
            return (Context) primaryMethod.invoke(context, null);
        } catch (Exception e) {
            e.printStackTrace();
            return context;
        }
    }

    /**
     * Works like resolvePrimaryContext but with its own cached Method and the same failure
     * handling.
     */
    private static Context resolveFallbackContext(Context context) {
        try {
            if (fallbackMethod == null) {
                fallbackMethod = Context.class.getMethod(StringDecoder._se_v1("").intern(), null);
            }
            return (Context) fallbackMethod.invoke(context, null);
        } catch (Exception e) {
            e.printStackTrace();
            return context;
        }
    }
}
