/*
 * Checks that a context and throwable are present and reports false on every path; only an
 * exception raised during the checks is written to the Android log.
 */
package app.platform;

import android.content.Context;
import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.common.internal.Preconditions;

public abstract class ErrorLogger {
    private static final String[] messages;

    static {
        messages = new String[]{
                StringDecoder.decode("").intern(),
                StringDecoder.decode("").intern(),
                StringDecoder.decode("").intern(),
                StringDecoder.decode("").intern(),
                StringDecoder.decode("").intern()
        };
    }

    // Only validates the arguments; always reports that nothing was logged.
    public static boolean logException(Context context, Throwable throwable) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(throwable);
            return false;
        } catch (Exception e) {
            Log.e(StringDecoder.decode("").intern(), StringDecoder.decode("").intern(), e);
            return false;
        }
    }
}
