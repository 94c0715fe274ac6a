/*
 * Draws separator lines for a plate grid. onDraw works out the span count and row count, then
 * gives each visible cell a line on its right and a line below it, but only where another cell
 * follows. E.g. 5 items in 3 columns make 2 rows: cells 0, 1 and 3 get right lines, cells 2 and 4
 * don't; cells 0 to 2 get bottom lines, cells 3 and 4 don't.
 */
package com.hikvision.park.bag.card;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 车牌宫格分割线: draws one-pixel lines of the given colour between the cells of a plate grid,
 * none on its outer edges.
 */
public class PlateNoGridLineItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public PlateNoGridLineItemDecoration(int color) {
        paint.setColor(color);
        // One pixel wide.
        paint.setStrokeWidth(1);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager is treated as a single column.
        int spanCount = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        // With no adapter the count is 0.
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Rounds up, e.g. 5 items in 3 columns gives (5+2)/3 = 2 rows.
        int rowCount = (itemCount + spanCount - 1) / spanCount;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips children with no adapter position, such as those being removed.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // A line on the right of every cell but the last of its row, and below every cell but
            // those of the last row.
            if (position % spanCount != spanCount - 1 && position != itemCount - 1) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), paint);
            }
            // Row index below the last row; with 2 rows only row 0 gets bottom lines.
            if (position / spanCount < rowCount - 1) {
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
            }
        }
    }
}
