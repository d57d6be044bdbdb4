// Stand-in for Android Image Cropper's obfuscated R.layout: its one layout, a CropImageView.
package com.canhub.cropper;

public final class y_2 {
    public static final int a = app.R.layout.crop_image_view;

    private y_2() {
    }
}
