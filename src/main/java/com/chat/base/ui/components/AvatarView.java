/*
 * Shows a grey disc in a full-size, centre-cropped ImageView, then replaces it with a bitmap
 * fetched from a URL on a new background thread. The url field remembers the latest request. When
 * a download finishes, its bitmap is set on the main thread through a Handler, but only if no call
 * with another URL came in while it loaded.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** A round avatar: the image at the avatar's URL, or a plain grey disc while there is none. */
public class AvatarView extends FrameLayout {
    public final ImageView imageView;
    /**
     * The URL of the latest showAvatar call, checked when each download finishes so that stale
     * results are dropped.
     */
    private String url;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showPlaceholder();
    }

    private void showPlaceholder() {
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.rgb(158, 158, 158));
        disc.setSize(96, 96);
        imageView.setImageDrawable(disc);
    }

    /** Shows the avatar of the channel (uid, channelType): the image at url, loaded off the main thread. */
    public void showAvatar(String uid, byte channelType, String url) {
        this.url = url;
        // Reset first, so the previous avatar does not linger while the new image loads, or stay
        // when url is empty or null.
        showPlaceholder();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            // Any failure leaves bitmap null. A malformed URL, a network error or data that
            // decodeStream cannot read all keep the disc.
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // the placeholder stays
            }
            // An effectively final copy, so the posted lambda can capture it.
            Bitmap loaded = bitmap;
            main.post(() -> {
                // Example: showAvatar(A) then showAvatar(B), and A's download ends last. Then
                // this.url is B, so A's bitmap is thrown away.
                if (loaded != null && url.equals(this.url)) {
                    imageView.setImageBitmap(loaded);
                }
            });
        }).start();
    }
}
