// Stand-in for androidx.recyclerview (Google Maven only): a plain vertical list that creates and binds
// one row per adapter item (no recycling, no scrolling); it keeps the layout manager that the code asks for
// (GridLayoutManager, StaggeredGridLayoutManager) and a fling only reports whether it would start.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

public class RecyclerView extends ViewGroup implements ScrollingView, NestedScrollingChild {
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
        }
        fillRows();
    }

    @SuppressWarnings("unchecked")
    void fillRows() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthSpec, unspecified);
            width = Math.max(width, child.getMeasuredWidth());
            height += child.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int y = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, y, child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.fillRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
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
