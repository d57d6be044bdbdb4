/*
 * Click listener that passes the clicked view to the controller's view-action handler, keeping
 * only the controller reference.
 */
package app.cast.controls;

import android.view.View;

final class ViewActionClickListener implements View.OnClickListener {
    final ExpandedControlsController controller;
    ViewActionClickListener(ExpandedControlsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.onViewActionClicked(view);
    }
}
