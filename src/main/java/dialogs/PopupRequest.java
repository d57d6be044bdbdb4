/*
 * Describes a popup: title, anchor view, a listener with no methods, and the context held weakly
 * so the request does not keep it alive.
 */
package dialogs;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

public class PopupRequest {
    public String title;
    public View anchor;
    public final WeakReference contextRef;
    public PopupListener listener;
    public interface PopupListener {
    }
    public PopupRequest(Context context, String title, View anchor, PopupListener listener) {
        this.title = title;
        this.anchor = anchor;
        this.contextRef = new WeakReference(context);
        this.listener = listener;
    }
}
