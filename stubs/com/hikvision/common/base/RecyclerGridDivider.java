/*
 * Stands in for the maker's utility library (not served): even spacing between grid cells.
 */
package com.hikvision.common.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same gap between the columns and between the rows of a grid, with no gap at the
 * outer edges. Every cell keeps the same width. Outside a GridLayoutManager the list is taken as
 * one column.
 */
public class RecyclerGridDivider extends RecyclerView.ItemDecoration {

    private final int spacing;

    /**
     * @param spacing gap between cells in pixels
     */
    public RecyclerGridDivider(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        // Each column gives up the same share of the gaps, so the cells stay equally wide.
        int left = column * spacing / spanCount;
        int right = spacing - (column + 1) * spacing / spanCount;
        int top = row > 0 ? spacing : 0;
        outRect.set(left, top, right, 0);
    }
}
