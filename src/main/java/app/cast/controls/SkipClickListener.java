/*
 * Click listener that passes the clicked view to the controller's skip handler, keeping no state
 * besides the controller.
 */
package app.cast.controls;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    final ExpandedControlsController controller;
    SkipClickListener(ExpandedControlsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.onSkipClicked(view);
    }
}
