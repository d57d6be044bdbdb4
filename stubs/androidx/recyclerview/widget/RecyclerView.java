// Stand-in for androidx.recyclerview.widget.RecyclerView: only the members the code calls (layout manager,
// fling, adapter view types, view holders); it lays out no items itself.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.d0_2;
import androidx.core.view.o0_2;

public class RecyclerView extends ViewGroup implements o0_2, d0_2 {
    public static final int NO_POSITION = -1;

    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Starts a fling; false when there is no layout manager or no velocity. */
    public boolean fling(int velocityX, int velocityY) {
        return layoutManager != null && (velocityX != 0 || velocityY != 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public abstract static class LayoutManager {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
