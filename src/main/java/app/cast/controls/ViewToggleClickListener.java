/*
 * Click listener that passes the clicked view to the controller's view-toggle handler, keeping
 * only the controller reference.
 */
package app.cast.controls;

import android.view.View;

final class ViewToggleClickListener implements View.OnClickListener {
    final ExpandedControlsController controller;
    ViewToggleClickListener(ExpandedControlsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.onViewToggleClicked(view);
    }
}
