/*
 * Hands the clicked view, cast to ImageView, to the controller's image-action handler; on any
 * other view type the cast throws ClassCastException.
 */
package app.cast.controls;

import android.view.View;
import android.widget.ImageView;

final class ImageActionClickListener implements View.OnClickListener {
    final ExpandedControlsController controller;
    ImageActionClickListener(ExpandedControlsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.onImageActionClicked((ImageView) view);
    }
}
