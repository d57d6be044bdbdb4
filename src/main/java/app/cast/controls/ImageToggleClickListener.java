/*
 * Hands the clicked view, cast to ImageView, to the controller's image-toggle handler; on any
 * other view type the cast throws ClassCastException.
 */
package app.cast.controls;

import android.view.View;
import android.widget.ImageView;

final class ImageToggleClickListener implements View.OnClickListener {
    final ExpandedControlsController controller;
    ImageToggleClickListener(ExpandedControlsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.onImageToggleClicked((ImageView) view);
    }
}
