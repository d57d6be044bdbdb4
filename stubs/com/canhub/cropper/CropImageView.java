// Stand-in for Android Image Cropper (its AAR needs androidx from Google Maven) CropImageView: a plain FrameLayout that inflates and lays out its children.
package com.canhub.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropImageView extends FrameLayout {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
