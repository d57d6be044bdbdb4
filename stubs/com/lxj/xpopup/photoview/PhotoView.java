// Stand-in for XPopup's PhotoView (com.lxj.xpopup, not served): the zoomable image view, a type only.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
