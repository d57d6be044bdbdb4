package app.config2;

import android.content.Context;

/** A string key-value backend of {@link ConfigStore}. */
public interface KeyValueStore {
    String read(String key, String defaultValue);

    void write(String key, String value);

    boolean isAvailable(Context context);
}
