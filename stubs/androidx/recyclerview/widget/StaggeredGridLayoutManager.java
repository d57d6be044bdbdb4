// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: its item layout params with the full-span flag.
package androidx.recyclerview.widget;

/**
 * Arranges nothing, unlike the library's staggered columns.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static class LayoutParams extends RecyclerView.LayoutParams {
        private boolean fullSpan;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public void setFullSpan(boolean fullSpan) {
            this.fullSpan = fullSpan;
        }

        public boolean isFullSpan() {
            return fullSpan;
        }
    }
}
