package app.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/** Turns a decoded resource into another at the given size, and adds itself to the disk cache key. */
public interface ResourceTransformation {
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
