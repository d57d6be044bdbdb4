// Stand-in for Play services Cast's MediaMetadata: typed values under keys, and the media's images.
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaMetadata {
    private final Map<String, Object> values = new HashMap<>();
    private final List<WebImage> images = new ArrayList<>();

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    /**
     * No key check here; Play services throws IllegalArgumentException for a null, empty or
     * non-string predefined key.
     */
    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void putTimeMillis(String key, long value) {
        values.put(key, value);
    }

    public long getTimeMillis(String key) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public void addImage(WebImage image) {
        images.add(image);
    }

    public boolean hasImages() {
        return !images.isEmpty();
    }

    public List<WebImage> getImages() {
        return images;
    }
}
