/*
 * Supplies icon resources and a per-payload style value for notifications; AdapterLoader calls
 * init once before use.
 */
package app.config2;

import android.content.Context;

import app.task.NotifyPayload;

public interface NotifyDataAdapter {
    int getLargeIconRes();

    int getSmallIconRes();

    int resolveStyle(NotifyPayload notifyPayload);

    void init(Context context);
}
