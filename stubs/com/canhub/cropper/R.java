// Stand-in for Android Image Cropper's R: its one layout, a CropImageView.
package com.canhub.cropper;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int crop_image_view = app.R.layout.crop_image_view;

        private layout() {
        }
    }
}
