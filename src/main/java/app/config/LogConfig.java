package app.config;

/**
 * Switch for the app's debug logging through {@link app.logs.DebugLogger}; set at start for debuggable builds.
 */
public final class LogConfig {
    public static volatile boolean enabled;
}
