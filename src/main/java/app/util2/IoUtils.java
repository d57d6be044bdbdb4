/*
 * Closes streams without propagating IOException: closeQuietly skips null and logs a fixed message
 * on failure, and the stream-specific methods just forward to it.
 */
package app.util2;

import apkmanager.stringen.v1.StringDecoder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class IoUtils {

    public static void closeInputStream(InputStream is) {
        closeQuietly(is);
    }
    public static void closeOutputStream(OutputStream os) {
        closeQuietly(os);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            // Only IOException is caught; unchecked exceptions from close still reach the caller.
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            Logger.error(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
        }
    }
}
