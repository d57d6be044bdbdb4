// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup, not served): the image viewer popup, a type only.
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
