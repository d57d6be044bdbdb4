/*
 * Holds a single nested implementation of LocationDefaults, created once in a static initializer
 * and reached through INSTANCE.
 */
package app.location;

public interface LocationDefaults {
    final class DefaultLocationProvider implements LocationDefaults {
        public static final LocationDefaults.DefaultLocationProvider INSTANCE;

        private DefaultLocationProvider() {
        }

        static {
            INSTANCE = new LocationDefaults.DefaultLocationProvider();
        }
    }
}
