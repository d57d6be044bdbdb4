/*
 * Describes a view to build into a container with a title and hint; the context is held weakly, so
 * contextRef.get() may return null.
 */
package dialogs;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ViewRequest {
    public WeakReference contextRef;
    public String hint;
    public String title;
    public ViewGroup container;
    public ViewRequest(Context context, ViewGroup container, String title, String hint) {
        this.contextRef = new WeakReference(context);
        this.hint = hint;
        this.title = title;
        this.container = container;
    }
}
