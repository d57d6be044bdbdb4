/*
 * BlurEffect that never becomes ready: prepare always returns false, while blur and release do
 * nothing.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;

public class NoOpBlurEffect implements BlurEffect {
    @Override
    public boolean prepare(Context context, Bitmap bitmap, float blurRadius) {
        return false;
    }

    @Override
    public void blur(Bitmap frame, Bitmap bitmap) {

    }

    @Override
    public void release() {

    }
}
