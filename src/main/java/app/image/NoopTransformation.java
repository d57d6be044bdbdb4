/*
 * Identity transformation kept as a single shared instance. It returns the resource it is given
 * and adds nothing to the disk cache key, so applying it leaves cached keys unchanged.
 */
package app.image;

import android.content.Context;

import app.load.ResourceTransformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class NoopTransformation implements ResourceTransformation {
    private static final NoopTransformation instance = new NoopTransformation();

    private NoopTransformation() {
    }

    public static NoopTransformation getInstance() {
        return instance;
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // Returns the same object and ignores the output size; no new resource is created.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
