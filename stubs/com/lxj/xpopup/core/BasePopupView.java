// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served): the popup's view, a type only.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public BasePopupView(Context context) {
        super(context);
    }
}
