/*
 * Report settings made only through Builder; the constructor copies every builder field, so
 * changing the builder afterwards does not alter a built config. Without any setter, records and
 * counters are both on, each uploads every 86400 seconds (one day), encryption is off and the key
 * is null.
 */
package reportdata;

import android.content.Context;

/** What is reported: records and counters on or off, their upload intervals in seconds, and encryption. */
public final class ReportConfig {
    private final String appId;
    private final String key;
    private final boolean recordEnabled;
    private final boolean counterEnabled;
    private final long recordInterval;
    private final long counterInterval;
    private final boolean encryptEnabled;

    private ReportConfig(Builder b) {
        appId = b.appId;
        key = b.key;
        recordEnabled = b.recordEnabled;
        counterEnabled = b.counterEnabled;
        recordInterval = b.recordInterval;
        counterInterval = b.counterInterval;
        encryptEnabled = b.encryptEnabled;
    }

    /** The default configuration for the app. */
    public static ReportConfig load(Context context) {
        // Every default applies, and the app id becomes the package name.
        return builder().build(context);
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getKey() {
        return key;
    }

    public boolean isRecordEnabled() {
        return recordEnabled;
    }

    public boolean isCounterEnabled() {
        return counterEnabled;
    }

    public long getRecordInterval() {
        return recordInterval;
    }

    public long getCounterInterval() {
        return counterInterval;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    public static final class Builder {
        private String appId;
        private String key;
        private boolean recordEnabled = true;
        private boolean counterEnabled = true;
        private long recordInterval = 86400;
        private long counterInterval = 86400;
        private boolean encryptEnabled;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setRecordEnabled(boolean enabled) {
            recordEnabled = enabled;
            return this;
        }

        public Builder setCounterEnabled(boolean enabled) {
            counterEnabled = enabled;
            return this;
        }

        /**
         * No range check here or in setCounterInterval: zero or negative values are stored as
         * given.
         */
        public Builder setRecordInterval(long seconds) {
            recordInterval = seconds;
            return this;
        }

        public Builder setCounterInterval(long seconds) {
            counterInterval = seconds;
            return this;
        }

        public Builder setEncryptEnabled(boolean enabled) {
            encryptEnabled = enabled;
            return this;
        }

        /** Builds the configuration; the app id defaults to the package name. */
        public ReportConfig build(Context context) {
            // Set on the builder itself, so a builder that has built once keeps this package name
            // for later builds, even with another context.
            if (appId == null) {
                appId = context.getPackageName();
            }
            return new ReportConfig(this);
        }
    }
}
