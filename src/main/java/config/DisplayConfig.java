package config;

import java.util.Locale;

/** Display settings that the date formatters follow. */
public abstract class DisplayConfig {

    /** The primary date patterns are the app's own language's: Chinese. */
    public static boolean usePrimaryDatePatterns() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
