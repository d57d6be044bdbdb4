// Stand-in for Glide's Option: a named decode option with a default value, kept in memory only.
package com.bumptech.glide.load;

public final class Option<T> {
    private final String key;
    private final T defaultValue;

    private Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> Option<T> memory(String key) {
        return new Option<>(key, null);
    }

    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option<>(key, defaultValue);
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Option && key.equals(((Option<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
