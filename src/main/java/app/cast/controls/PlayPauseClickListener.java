/*
 * Click listener that passes the clicked view unchanged to the controller's play/pause handler,
 * keeping no state beyond the controller reference.
 */
package app.cast.controls;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener {
    final ExpandedControlsController controller;
    PlayPauseClickListener(ExpandedControlsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.onPlayPauseClicked(view);
    }
}
