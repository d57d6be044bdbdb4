// Stand-in for androidx.core.view.NestedScrollingChild (a nested-scrolling child); used with instanceof only.
package androidx.core.view;

public interface NestedScrollingChild {
}
