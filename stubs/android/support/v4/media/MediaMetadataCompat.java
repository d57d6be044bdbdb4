// Stand-in for androidx.media's MediaMetadataCompat (Google's repository only): texts, numbers and bitmaps under
// keys, kept in a Bundle, and its Builder.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class MediaMetadataCompat {
    private final Bundle bundle;

    private MediaMetadataCompat(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getString(String key) {
        return bundle.getString(key);
    }

    public long getLong(String key) {
        return bundle.getLong(key);
    }

    public Bitmap getBitmap(String key) {
        return bundle.getParcelable(key);
    }

    public static final class Builder {
        private final Bundle bundle;

        public Builder() {
            bundle = new Bundle();
        }

        public Builder(MediaMetadataCompat source) {
            bundle = new Bundle(source.bundle);
        }

        public Builder putLong(String key, long value) {
            bundle.putLong(key, value);
            return this;
        }

        public Builder putString(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder putBitmap(String key, Bitmap value) {
            bundle.putParcelable(key, value);
            return this;
        }

        public MediaMetadataCompat build() {
            return new MediaMetadataCompat(new Bundle(bundle));
        }
    }
}
