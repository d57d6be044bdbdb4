/*
 * Immutable storage settings for the event store: a size cap, load batch size, critical-section
 * enter timeout, clean-up age and per-row blob limit. Instances come only from the nested Builder,
 * whose build() checks that every one of the five properties was set before calling the private
 * constructor. equals and hashCode cover all five fields, and equals compares against any
 * StoreSettings through its getters, so another StoreSettings implementation with the same values
 * counts as equal.
 */
package app.transport.factory;

import apkmanager.stringen.v1.StringDecoder;

final class StoreConfig extends StoreSettings {
    private final long maxStorageSizeInBytes;
    private final int loadBatchSize;
    private final int criticalSectionEnterTimeoutMs;
    private final long eventCleanUpAge;
    private final int maxBlobByteSizePerRow;

    /**
     * Private so the Builder is the only way in; the builder has already rejected unset values,
     * and no range checks happen here, so zero or negative numbers pass through unchanged.
     */
    private StoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
                        long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    int getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }

    @Override
    long getEventCleanUpAge() {
        return eventCleanUpAge;
    }

    @Override
    int getLoadBatchSize() {
        return loadBatchSize;
    }

    @Override
    int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Uses getters rather than fields so any StoreSettings implementation can match; a null or
        // non-StoreSettings argument falls through to false.
        if (o instanceof StoreSettings) {
            StoreSettings other = (StoreSettings) o;
            if (maxStorageSizeInBytes == other.getMaxStorageSizeInBytes()
                    && loadBatchSize == other.getLoadBatchSize()
                    && criticalSectionEnterTimeoutMs == other.getCriticalSectionEnterTimeoutMs()
                    && eventCleanUpAge == other.getEventCleanUpAge()
                    && maxBlobByteSizePerRow == other.getMaxBlobByteSizePerRow()) {
                return true;
            }
        }
        return false;
    }

    @Override
    long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low 32 bits, ints are used
        // directly, and fields are mixed in declaration order by XOR then multiplication by
        // 1000003; the seed 0xf4243 is 1000003 itself.
        int hash = ((((int) (maxStorageSizeInBytes ^ maxStorageSizeInBytes >>> 32) ^ 0xf4243) * 1000003
                ^ loadBatchSize) * 1000003 ^ criticalSectionEnterTimeoutMs) * 1000003;
        return (hash ^ (int) (eventCleanUpAge >>> 32 ^ eventCleanUpAge)) * 1000003 ^ maxBlobByteSizePerRow;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("").intern() + maxStorageSizeInBytes
                + StringDecoder.decode("").intern() + loadBatchSize
                + StringDecoder.decode("").intern() + criticalSectionEnterTimeoutMs
                + StringDecoder.decode("").intern() + eventCleanUpAge
                + StringDecoder.decode("").intern() + maxBlobByteSizePerRow
                + StringDecoder.decode("").intern();
    }

    /**
     * Mutable builder whose fields are boxed so that null marks a property never set; setters
     * return this for chaining and can be called again to overwrite a value.
     */
    static final class Builder extends StoreSettings.SettingsBuilder {
        private Long maxStorageSizeInBytes;
        private Integer loadBatchSize;
        private Integer criticalSectionEnterTimeoutMs;
        private Long eventCleanUpAge;
        private Integer maxBlobByteSizePerRow;

        @Override
        StoreSettings build() {
            // collects the names of all properties that were never set
            String missing = "";
            if (maxStorageSizeInBytes == null) {
                missing = "" + StringDecoder.decode("").intern();
            }
            if (loadBatchSize == null) {
                missing = missing + StringDecoder.decode("").intern();
            }
            if (criticalSectionEnterTimeoutMs == null) {
                missing = missing + StringDecoder.decode("").intern();
            }
            if (eventCleanUpAge == null) {
                missing = missing + StringDecoder.decode("").intern();
            }
            if (maxBlobByteSizePerRow == null) {
                missing = missing + StringDecoder.decode("").intern();
            }
            // A label is appended for each unset property, so one failure reports every missing
            // property at once with IllegalStateException rather than only the first.
            if (!missing.isEmpty()) {
                throw new IllegalStateException(StringDecoder.decode("").intern() + missing);
            }
            // Unboxing cannot meet null here because each field passed the checks above.
            return new StoreConfig(this.maxStorageSizeInBytes, loadBatchSize, criticalSectionEnterTimeoutMs,
                    eventCleanUpAge, maxBlobByteSizePerRow);
        }

        @Override
        StoreSettings.SettingsBuilder setCriticalSectionEnterTimeoutMs(int enterTimeoutMs) {
            criticalSectionEnterTimeoutMs = enterTimeoutMs;
            return this;
        }

        @Override
        StoreSettings.SettingsBuilder setEventCleanUpAge(long ageMs) {
            eventCleanUpAge = ageMs;
            return this;
        }

        @Override
        StoreSettings.SettingsBuilder setLoadBatchSize(int size) {
            loadBatchSize = size;
            return this;
        }

        @Override
        StoreSettings.SettingsBuilder setMaxBlobByteSizePerRow(int blobByteSizePerRow) {
            maxBlobByteSizePerRow = blobByteSizePerRow;
            return this;
        }

        @Override
        StoreSettings.SettingsBuilder setMaxStorageSizeInBytes(long bytes) {
            maxStorageSizeInBytes = bytes;
            return this;
        }
    }
}
