/*
 * Declares the event store's limits and an abstract builder for them. DEFAULT is one set of limits
 * built through StoreConfig.Builder.
 */
package app.transport.factory;

/** The limits of the event store. */
abstract class StoreSettings {
    /**
     * The defaults are 10485760 bytes of storage, batches of 200 events, 10000 ms to get a locked
     * database, 604800000 ms (7 days) before clean-up, and 81920 bytes per payload.
     */
    static final StoreSettings DEFAULT = new StoreConfig.Builder()
            .setMaxStorageSizeInBytes(10 * 1024 * 1024)
            .setLoadBatchSize(200)
            .setCriticalSectionEnterTimeoutMs(10000)
            .setEventCleanUpAge(7L * 24 * 60 * 60 * 1000)
            .setMaxBlobByteSizePerRow(80 * 1024)
            .build();

    abstract long getMaxStorageSizeInBytes();

    abstract int getLoadBatchSize();

    abstract int getCriticalSectionEnterTimeoutMs();

    abstract long getEventCleanUpAge();

    abstract int getMaxBlobByteSizePerRow();

    abstract static class SettingsBuilder {
        abstract SettingsBuilder setMaxStorageSizeInBytes(long bytes);

        abstract SettingsBuilder setLoadBatchSize(int size);

        /**
         * Given in milliseconds, and compared against the monotonic clock while the store retries
         * a locked database.
         */
        abstract SettingsBuilder setCriticalSectionEnterTimeoutMs(int enterTimeoutMs);

        abstract SettingsBuilder setEventCleanUpAge(long ageMs);

        abstract SettingsBuilder setMaxBlobByteSizePerRow(int blobByteSizePerRow);

        abstract StoreSettings build();
    }
}
