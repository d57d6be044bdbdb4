/*
 * Covers three list-decoration helpers. GridSpanUtils makes items of one view type span a whole
 * row: for GridLayoutManager it wraps the span size lookup, and for a staggered grid it sets full
 * span on each bound holder. DividerDrawer sets a divider drawable's bounds from a child's edges,
 * its margins and the drawable's intrinsic size, then draws it. FadeAnimation builds a single
 * linear alpha animator from a start value to 1.
 */
package app.ui.decor;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.animation.FadeAnimation;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListDecorationTest {
    /**
     * View type that marks header rows.
     */
    private static final int HEADER = 7;

    /** Items 0 and 3 are headers. */
    static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Of the four items, positions 0 and 3 are headers.
            return position % 3 == 0 ? HEADER : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = new View(parent.getContext());
            // Staggered-grid layout params give applyStaggeredFullSpan a full-span flag to set.
            item.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(10, 10));
            return new RecyclerView.ViewHolder(item) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Applied on every bind, so the full-span flag follows the type of the item now bound.
            GridSpanUtils.applyStaggeredFullSpan(holder, this, HEADER);
        }

        @Override
        public int getItemCount() {
            return 4;
        }
    }

    @Test
    public void headersSpanTheWholeRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        GridLayoutManager grid = new GridLayoutManager(activity, 3);
        list.setLayoutManager(grid);
        GridSpanUtils.applyFullSpanForViewType(list, new Adapter(), HEADER);
        // With 3 spans, header positions get 3 and the others get 1 from the default lookup.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(3));

        // other items keep the sizes of the lookup that was there
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        // Applying again over a custom lookup keeps headers at 3 and delegates every other
        // position to that lookup, so position 4 gets 2.
        GridSpanUtils.applyFullSpanForViewType(list, new Adapter(), HEADER);
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(3));
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(4));


        // bound rows of a staggered grid: the headers (rows 0 and 3) span it
        list.setAdapter(new Adapter());
        // Each bound item's full-span flag is true exactly for the header positions 0 and 3.
        for (int row = 0; row < 4; row++) {
            View item = list.getChildAt(row);
            assertEquals(row % 3 == 0, ((StaggeredGridLayoutManager.LayoutParams) item.getLayoutParams()).isFullSpan());
        }
    }

    @Test
    public void dividersAroundAnItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View content = new View(activity);
        content.layout(20, 30, 120, 80);
        ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams(100, 50);
        margins.setMargins(1, 2, 3, 4);
        ShapeDrawable divider = new ShapeDrawable();
        divider.setIntrinsicWidth(5);
        divider.setIntrinsicHeight(6);
        divider.getPaint().setColor(Color.BLUE);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Worked through with content 20,30,120,80, margins 1,2,3,4 and a 5x6 divider: left = 20 -
        // 1 = 19, right = 120 + 3 = 123, top = 80 + 4 = 84, bottom = 84 + 6 = 90.
        DividerDrawer.drawBottomDivider(canvas, divider, content, margins);
        assertEquals(new Rect(19, 84, 123, 90), divider.getBounds());
        // Pixel (60,86) lies inside those bounds and is painted in the divider's colour.
        assertEquals(Color.BLUE, bitmap.getPixel(60, 86));
        DividerDrawer.drawRightDivider(canvas, divider, content, margins);
        // The right divider runs from 123 to 123 + 5 = 128. It spans vertically from 30 - 2 - 6 =
        // 22 down to 80 + 4 + 6 = 90, covering the corners.
        assertEquals(new Rect(123, 22, 128, 90), divider.getBounds());
        DividerDrawer.drawBottomEdge(canvas, divider, content, margins);
        // The bottom edge widens by the divider width on both sides: 19 - 5 = 14 to 123 + 5 = 128,
        // at the same 84..90 height.
        assertEquals(new Rect(14, 84, 128, 90), divider.getBounds());
    }

    @Test
    public void fadeInAnimator() {
        View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        // Starting at 0.25f, the helper gives exactly one ObjectAnimator on the view, lasting 300
        // ms with a linear interpolator.
        Animator[] animators = new FadeAnimation(0.25f).createAnimators(view);
        assertEquals(1, animators.length);
        ObjectAnimator fade = (ObjectAnimator) animators[0];
        assertSame(view, fade.getTarget());
        assertEquals(300, fade.getDuration());
        assertTrue(fade.getInterpolator() instanceof LinearInterpolator);
        // Fractions 0 and 1 expose the start value 0.25 and the end value 1.
        fade.setCurrentFraction(0f);
        assertEquals(0.25f, (float) fade.getAnimatedValue(), 0f);
        fade.setCurrentFraction(1f);
        assertEquals(1f, (float) fade.getAnimatedValue(), 0f);
    }
}
