// Stand-in for androidx.core.view.NestedScrollingParent (a nested-scrolling parent); used with instanceof only.
package androidx.core.view;

public interface NestedScrollingParent {
}
