/*
 * Computes each cell's offsets from its adapter position, splitting space across the cells of a
 * line so that neighbouring gaps add up to space. It adds lineSpace before every line but the
 * first.
 */
package tai.mengzhu.circle.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid: space between the cells of a line, lineSpace between the lines.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;
    private final int lineSpace;

    public GridSpaceItemDecoration(int spanCount, int space, int lineSpace) {
        this.spanCount = spanCount;
        this.space = space;
        this.lineSpace = lineSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int span = position % spanCount;
        // With 3 spans and space 30, spans 0, 1 and 2 get before/after of 0/20, 10/10 and 20/0:
        // every cell gives up 20, and each gap totals 30.
        int before = span * space / spanCount;
        int after = space - (span + 1) * space / spanCount;
        int line = position >= spanCount ? lineSpace : 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A horizontal grid swaps the axes, because its lines run left to right.
        if (manager instanceof GridLayoutManager && ((GridLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(line, before, 0, after);
        } else {
            outRect.set(before, line, after, 0);
        }
    }
}
