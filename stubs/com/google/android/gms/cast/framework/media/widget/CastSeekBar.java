// Stand-in for Play services Cast's CastSeekBar: a seek bar view with its progress and its listener.
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.view.View;

public class CastSeekBar extends View {
    private int progress;
    private int max = 1;
    private seekbar.SeekBarChangeCallback callback;

    public CastSeekBar(Context context) {
        super(context);
    }

    public void setOnSeekBarChangeListener(seekbar.SeekBarChangeCallback callback) {
        this.callback = callback;
    }

    public int getProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return max;
    }

    public void setMaxProgress(int max) {
        this.max = max;
    }

    /** Moves the thumb as a user's drag does: start, change, stop. */
    public void dragTo(int progress) {
        if (callback != null) {
            callback.onStartTrackingTouch(this);
        }
        this.progress = progress;
        if (callback != null) {
            callback.onProgressChanged(this, progress, true);
            callback.onStopTrackingTouch(this);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (callback != null) {
            callback.onProgressChanged(this, progress, false);
        }
    }
}
