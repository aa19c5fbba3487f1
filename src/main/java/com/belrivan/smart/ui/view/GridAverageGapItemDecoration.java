/*
 * Gives a grid equal-width cells with fixed gaps by splitting each row's total horizontal spacing
 * evenly over its items and shifting that split per column. Sizes are kept in dp and turned into
 * pixels with the display density on every call.
 */
package com.belrivan.smart.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距（dp）：列间距 gapH、行间距 gapV、四周边距 edge，各列宽度相同
 */
public class GridAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    private final float gapH;
    private final float gapV;
    private final float edge;

    public GridAverageGapItemDecoration(float gapH, float gapV, float edge) {
        this.gapH = gapH;
        this.gapV = gapV;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, get no offsets.
        if (position < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager is treated as a single column.
        int span = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        float density = parent.getResources().getDisplayMetrics().density;
        int column = position % span;
        int row = position / span;
        // 每项左右偏移之和相同，列宽才一致
        float each = (2 * edge + (span - 1) * gapH) / span;
        // Example with span 2, edge 15 and gapH 10: each is 20, column 0 gets left 15 and right 5,
        // and column 1 gets left 5 and right 15. The middle gap is then 5 + 5 = 10, and both cells
        // give up 20.
        float left = edge + column * (gapH - each);
        outRect.left = Math.round(left * density);
        outRect.right = Math.round((each - left) * density);
        outRect.top = Math.round((row == 0 ? edge : gapV) * density);
        // Only items on the last row get a bottom edge; with 5 items and span 2 that is row (5 -
        // 1) / 2 = 2, which holds only position 4.
        outRect.bottom = row == (state.getItemCount() - 1) / span ? Math.round(edge * density) : 0;
    }
}
