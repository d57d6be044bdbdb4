package app.config2;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import java.lang.reflect.Method;

public abstract class ContextHelper {
    private static Context cachedContext;
    private static Boolean enabled;
    private static boolean useFallback;
    private static Method getBaseMethod = null;
    private static Method getApplicationMethod = null;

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
        if (!isEnabled() || context == null) {
            return context;
        }
        if (cachedContext != null) {
            return cachedContext;
        }
        resolveContext(context);
        return cachedContext;
    }

    private static void resolveContext(Context context) {
        if (!useFallback) {
            cachedContext = resolveApplicationContext(context);
        } else {
            cachedContext = resolveBaseContext(context);
        }
    }

    private static Context resolveApplicationContext(Context context) {
        try {
            if (getBaseMethod == null) {
                getBaseMethod = Context.class.getMethod(StringDecoder._se_v1("").intern(), null);
            }
            return (Context) getBaseMethod.invoke(context, null);
        } catch (Exception e) {
            e.printStackTrace();
            return context;
        }
    }

    private static Context resolveBaseContext(Context context) {
        try {
            if (getApplicationMethod == null) {
                getApplicationMethod = Context.class.getMethod(StringDecoder._se_v1("").intern(), null);
            }
            return (Context) getApplicationMethod.invoke(context, null);
        } catch (Exception e) {
            e.printStackTrace();
            return context;
        }
    }
}
