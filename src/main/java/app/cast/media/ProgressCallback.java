/*
 * Binder callback interface that receives a progress value and a duration, both as longs.
 */
package app.cast.media;

import android.os.IInterface;

public interface ProgressCallback extends IInterface {
    void onProgress(long progress, long duration);
}
