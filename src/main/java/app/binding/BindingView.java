/*
 * Read-only queries about a view's binding state and trigger view.
 */
package app.binding;

public interface BindingView {
    boolean isBound();
    int getBindingTriggerViewId();
    boolean isShowing();
}
