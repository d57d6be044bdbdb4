// Stand-in for Play services Cast's CastSeekBar listener (package renamed seekbar).
package seekbar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public abstract class SeekBarChangeCallback {
    public abstract void onProgressChanged(CastSeekBar castSeekBar, int progress, boolean fromUser);

    public abstract void onStartTrackingTouch(CastSeekBar castSeekBar);

    public abstract void onStopTrackingTouch(CastSeekBar castSeekBar);
}
