/*
 * Adapts CastSeekBar change callbacks to the controller. Progress changes, touch start and touch
 * stop each go to a matching controller method with their arguments unchanged. The listener holds
 * only the controller reference, so all seek state lives in the controller.
 */
package app.cast.controls;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import seekbar.SeekBarChangeCallback;

final class SeekBarListener
extends SeekBarChangeCallback {
    final ExpandedControlsController controller;
    SeekBarListener(ExpandedControlsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onProgressChanged(CastSeekBar castSeekBar, int progress, boolean fromUser) {
        controller.onSeekBarProgressChanged(castSeekBar, progress, fromUser);
    }

    @Override
    public final void onStartTrackingTouch(CastSeekBar castSeekBar) {
        controller.onSeekBarStartTrackingTouch(castSeekBar);
    }

    @Override
    public final void onStopTrackingTouch(CastSeekBar castSeekBar) {
        controller.onSeekBarStopTrackingTouch(castSeekBar);
    }
}
