// Stand-in for androidx.recyclerview.widget.GridLayoutManager: its span count and span size lookup.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Only keeps the span count and span size lookup; unlike the library's GridLayoutManager, it
 * places no items in a grid.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
