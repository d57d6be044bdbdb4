/*
 * Treats a string as blank when it is null or when trim() leaves nothing; for example, " \t" is
 * blank but a lone non-breaking space is not.
 */
package app.platform;

import apkmanager.stringen.v1.StringDecoder;

import java.util.regex.Pattern;

public abstract class StringUtils {
    private static final Pattern pattern = Pattern.compile(StringDecoder.decode("").intern());

    public static boolean isNullOrBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
