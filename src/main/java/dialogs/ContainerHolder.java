/*
 * Holds a view, its FrameLayout container and a weak reference to the host ChatContext, so the
 * host is not kept alive; hostRef.get() may return null.
 */
package dialogs;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import app.chat.ChatContext;

public class ContainerHolder {
    public WeakReference hostRef;
    public FrameLayout container;
    public View view;
    public ContainerHolder(View view, ChatContext host, FrameLayout container) {
        hostRef = new WeakReference(host);
        this.container = container;
        this.view = view;
    }
}
