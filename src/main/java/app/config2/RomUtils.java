/*
 * Detects ROM families and the ROM version. Four public flags are fixed at class load: each is
 * true when either of two system properties, read through ManifestUtils, contains a fixed marker.
 * getRomVersion reads two version strings through a reflected static getter, caches them, and
 * returns a short version taken from the first string that matches a pattern. The class also
 * offers a reflective property reader with a default and a manufacturer-name test.
 */
package app.config2;

import android.os.Build;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RomUtils {
    public static final boolean isColorOs = hasSystemPropertyContaining(StringDecoder._se_v1("").intern());
    public static final boolean isEmui = hasSystemPropertyContaining(StringDecoder._se_v1("").intern());
    public static final boolean isFlyme = hasSystemPropertyContaining(StringDecoder._se_v1("").intern());
    public static final boolean isMiui = hasSystemPropertyContaining(StringDecoder._se_v1("").intern());
    /**
     * The reflected getter; it is set only on the first fill attempt that gets past the lookup.
     */
    private static Method reflectedMethod;
    /**
     * Stays null until getRomVersion reads it. If reflection fails, both values stay null and the
     * next call tries again.
     */
    private static String romVersionA = null;
    private static String romVersionB = null;

    /**
     * synchronized guards the shared static cache during a first fill. Returns null when neither
     * cached string matches.
     */
    public static synchronized String getRomVersion() {
        if (romVersionA == null && romVersionB == null) {
            // Both values are read once through a reflected static getter
            try {
                reflectedMethod = Class.forName(StringDecoder._se_v1("").intern()).getDeclaredMethod(StringDecoder._se_v1("").intern(), new Class[]{String.class, String.class});
                // setAccessible allows the lookup to reach a non-public declared method.
                reflectedMethod.setAccessible(true);
                romVersionA = (String) reflectedMethod.invoke(null, new Object[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()});
                romVersionB = (String) reflectedMethod.invoke(null, new Object[]{StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern()});
            } catch (Exception e) {
                PushLog.warn(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            }
        }
        PushLog.debug(StringDecoder._se_v1("").intern(), new StringBuilder(StringDecoder._se_v1("").intern()).append(romVersionA).append(StringDecoder._se_v1("").intern()).append(romVersionB).toString());
        String ret = extractMajorVersion(romVersionA);
        if (!TextUtils.isEmpty(ret)) {
            return ret;
        }
        ret = extractMajorVersion(romVersionB);
        if (!TextUtils.isEmpty(ret)) {
            return ret;
        }
        return null;
    }

    /**
     * Returns group 1 followed by the first character of group 2, or a fixed suffix when group 2
     * is empty or absent. For example, groups "9" and "12" give "91". Empty input or no match
     * gives null.
     */
    private static String extractMajorVersion(String src) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        Matcher matcher = Pattern.compile(StringDecoder._se_v1("").intern(), Pattern.CASE_INSENSITIVE).matcher(src);
        return matcher.find() ? new StringBuilder().append(matcher.group(1)).append(TextUtils.isEmpty(matcher.group(2)) ? StringDecoder._se_v1("").intern() : matcher.group(2).substring(0, 1)).toString() : null;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        String value;
        try {
            value = (String) Class.forName(StringDecoder._se_v1("").intern()).getMethod(StringDecoder._se_v1("").intern(), new Class[]{String.class}).invoke(null, new Object[]{key});
        } catch (Exception e) {
            e.printStackTrace();
            value = defaultValue;
        }
        // Null, empty and failed reads all collapse to defaultValue.
        return (value == null || value.length() == 0) ? defaultValue : value;
    }

    /**
     * Returns false for an empty manufacturer. Otherwise the lower-cased name, using the default
     * locale, must either contain one fixed string or start with another.
     */
    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            PushLog.debug(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            return false;
        }
        PushLog.debug(StringDecoder._se_v1("").intern(), new StringBuilder(StringDecoder._se_v1("").intern()).append(manufacturer).toString());
        return manufacturer.toLowerCase().contains(StringDecoder._se_v1("").intern()) || manufacturer.toLowerCase().startsWith(StringDecoder._se_v1("").intern());
    }

    /**
     * Called once per flag during static initialization, and both properties are re-read on each
     * call. The null checks apply even though "" is passed as the default.
     */
    private static boolean hasSystemPropertyContaining(String feature) {
        String buildDisplay = ManifestUtils.getSystemPropertyOrDefault(StringDecoder._se_v1("").intern(), "");
        String buildId = ManifestUtils.getSystemPropertyOrDefault(StringDecoder._se_v1("").intern(), "");
        PushLog.debug(StringDecoder._se_v1("").intern(), new StringBuilder(StringDecoder._se_v1("").intern()).append(buildDisplay).append(StringDecoder._se_v1("").intern()).append(buildId).toString());
        return (buildDisplay != null && buildDisplay.contains(feature)) || (buildId != null && buildId.contains(feature));
    }
}
