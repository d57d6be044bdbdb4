/*
 * Singleton preferences store holding IV and key material as delimited text lists of signed byte
 * values, parsed into byte arrays on every read. init must bind it to a context before the getters
 * are used, and binding happens only once. Both getters return a zero-length array, never null,
 * when nothing could be parsed.
 */
package app.config2;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

public final class KeyMaterialStore extends PrefsStore {
    private static KeyMaterialStore instance;

    public static synchronized KeyMaterialStore getInstance() {
        if (instance == null) {
            instance = new KeyMaterialStore();
        }
        return instance;
    }

    // Parses a delimited list of byte values; on error returns whatever was parsed so far.
    private static byte[] parseBytes(String text) {
        // The array is allocated before the loop, so a bad entry returns it partly filled. For
        // example, a value outside -128..127 in the second of three entries yields three slots
        // with only the first set and the rest zero.
        byte[] bytes = null;
        try {
            String[] parts = text.split(StringDecoder._se_v1("").intern());
            if (parts.length > 0) {
                bytes = new byte[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    bytes[i] = Byte.parseByte(parts[i].trim());
                }
            }
            return bytes;
        } catch (Exception e) {
            String message = StringDecoder._se_v1("").intern() + e.getMessage();
            PushLog.error(StringDecoder._se_v1("").intern(), message);
            return bytes;
        }
    }

    /**
     * Binds only once, passing a store name to the inherited init. Later calls with another
     * context are ignored.
     */
    public final synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
            init(context, StringDecoder._se_v1("").intern());
        }
    }

    public final byte[] getIvBytes() {
        byte[] bytes = parseBytes(getString(StringDecoder._se_v1("").intern(), ""));
        return (bytes == null || bytes.length <= 0) ? new byte[0] : bytes;
    }

    public final byte[] getKeyBytes() {
        byte[] bytes = parseBytes(getString(StringDecoder._se_v1("").intern(), ""));
        return (bytes == null || bytes.length <= 0) ? new byte[0] : bytes;
    }
}
