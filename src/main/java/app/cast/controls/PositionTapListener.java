/*
 * Click listener bound to one position fixed at construction, which it passes along with the
 * clicked view to the controller's position-tap handler.
 */
package app.cast.controls;

import android.view.View;

final class PositionTapListener implements View.OnClickListener {
    final ExpandedControlsController controller;
    final long position;
    PositionTapListener(ExpandedControlsController controller, long position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        controller.onPositionTapped(view, this.position);
    }
}
