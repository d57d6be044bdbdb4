package app.location;

public interface LocationDefaults {
    final class DefaultLocationProvider implements LocationDefaults {
        public static final LocationDefaults.DefaultLocationProvider INSTANCE;

        private DefaultLocationProvider() {
        }

        static {
            LocationDefaults.DefaultLocationProvider instance = new LocationDefaults.DefaultLocationProvider();
            INSTANCE = instance;
        }
    }
}
