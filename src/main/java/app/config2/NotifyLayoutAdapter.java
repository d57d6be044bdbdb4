/*
 * Supplies a notification's text color plus layout and image ids; AdapterLoader calls init first.
 */
package app.config2;

import android.content.Context;

public interface NotifyLayoutAdapter {
    int getTextColor();

    int getLayoutId();

    int getImageId();

    void init(Context context);
}
