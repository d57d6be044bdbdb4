package app.ui.decor;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Helpers that let items of one view type span a whole row in grid and staggered grid layouts.
 */
public abstract class GridSpanUtils {

    /**
     * Makes items of the given view type span all columns of a {@link GridLayoutManager}.
     * Other items keep the span size of the previous lookup, or one column when there was none.
     * Does nothing when the layout manager is not a {@link GridLayoutManager}.
     *
     * @param recyclerView the {@link RecyclerView} whose layout manager is changed
     * @param adapter the adapter that supplies the view types
     * @param viewType the view type whose items span the full row
     */
    public static void applyFullSpanForViewType(RecyclerView recyclerView, RecyclerView.Adapter adapter, int viewType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int fullSpanSize = gridLayoutManager.getSpanCount();
                    if (adapter.getItemViewType(position) == viewType) {
                        return fullSpanSize;
                    } else {
                        return originalLookup != null
                                ? originalLookup.getSpanSize(position)
                                : 1;
                    }
                }
            });
        }
    }

    /**
     * Marks the item of a staggered grid as full span when its view type equals the given one.
     *
     * @param viewHolder the view holder whose layout params are changed
     * @param adapter the adapter that supplies the view types
     * @param viewType the view type whose items span the full row
     */
    public static void applyStaggeredFullSpan(RecyclerView.ViewHolder viewHolder, RecyclerView.Adapter adapter, int viewType) {
        final ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            staggeredParams.setFullSpan(adapter.getItemViewType(viewHolder.getLayoutPosition()) == viewType);
        }
    }
}
