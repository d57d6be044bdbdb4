// Stand-in for androidx.core.view.ScrollingView (a scrolling view); used with instanceof only.
package androidx.core.view;

public interface ScrollingView {
}
