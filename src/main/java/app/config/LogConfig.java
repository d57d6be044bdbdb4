package app.config;

/**
 * Switch for the app's debug logging through {@link app.logs.Logger2}; off until the app turns it on.
 */
public final class LogConfig {
    public static volatile boolean enabled;
}
