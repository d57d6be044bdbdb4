/*
 * Tracks one image URI at a time, starts a BitmapLoadTask for it and reports the finished bitmap
 * to an optional callback. load starts a fresh task whenever the URI changes, cancelling any
 * earlier one through reset. The task then calls onBitmapLoaded back on the main thread. The
 * current URI, the loaded flag and the running task are shared state, and reset clears them
 * together.
 */
package app.cast.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.internal.Preconditions;

public final class ImageLoader {
    private final ImageHints loadOptions;
    private final Context context;
    private Uri currentUri;
    private Bitmap bitmap;
    private boolean loaded;
    private BitmapLoadTask loadTask;
    private BitmapCallback callback;
    private ImageCache cache;

    public ImageLoader(Context context) {
        // These hints have zero width and height, which sends load down the branch that gives the
        // task 0 by 0.
        this(context, new ImageHints(-1, 0, 0));
    }

    public ImageLoader(Context context, ImageHints options) {
        this.context = context;
        this.loadOptions = options;
        this.cache = new ImageCache();
        this.reset();
    }

    public final void clear() {
        this.reset();
        this.callback = null;
    }

    /**
     * Records the result as loaded, even when it is null, so that a later load of the same URI
     * returns true. It then notifies the callback and drops the finished task.
     */
    public final void onBitmapLoaded(Bitmap result) {
        this.bitmap = result;
        this.loaded = true;
        BitmapCallback imageLoaderCallback = this.callback;
        if (imageLoaderCallback != null) {
            imageLoaderCallback.onBitmapReady(result);
        }
        this.loadTask = null;
    }

    public final void setCallback(BitmapCallback imageLoaderCallback) {
        this.callback = imageLoaderCallback;
    }

    /**
     * Returns true when there is nothing to wait for: a null URI, which just resets, or the same
     * URI already loaded. A new URI starts a load and returns false. The same URI while it is
     * still loading returns false without starting another task.
     */
    public final boolean load(Uri uri) {
        if (uri == null) {
            this.reset();
            return true;
        }
        if (!uri.equals(this.currentUri)) {
            this.reset();
            this.currentUri = uri;
            // If either dimension is 0 there is no usable size hint, so 0 by 0 is passed instead.
            if (this.loadOptions.getWidthInPixels() == 0 || this.loadOptions.getHeightInPixels() == 0) {
                this.loadTask = new BitmapLoadTask(this.context, 0, 0, false, 2097152L, 5, 333, 10000, this);
            } else {
                Context context = this.context;
                ImageHints options = this.loadOptions;
                this.loadTask = new BitmapLoadTask(context, options.getWidthInPixels(), options.getHeightInPixels(), false, 2097152L, 5, 333, 10000, this);
            }
            BitmapLoadTask task = Preconditions.checkNotNull(this.loadTask);
            Uri[] uris = {Preconditions.checkNotNull(this.currentUri)};
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, uris);
            return false;
        }
        if (this.loaded) {
            return true;
        }
        return false;
    }

    private final void reset() {
        BitmapLoadTask task = this.loadTask;
        if (task != null) {
            task.cancel(true);
            this.loadTask = null;
        }
        this.currentUri = null;
        this.bitmap = null;
        this.loaded = false;
    }
}
