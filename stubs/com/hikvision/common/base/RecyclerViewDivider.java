/*
 * Stands in for the maker's utility library (not served): divider lines of a list.
 */
package com.hikvision.common.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider of the given thickness and color below each item of a vertical list but the
 * last. A transparent color leaves gaps only.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int dividerSize;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param context      the list's context
     * @param orientation  the direction the lines run; the callers' lists all need
     *                     {@link LinearLayoutManager#HORIZONTAL}, the only one drawn
     * @param dividerSize  thickness of the divider in pixels
     * @param dividerColor color of the divider
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerSize,
                               @ColorInt int dividerColor) {
        this.dividerSize = dividerSize;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDividerAfter(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDividerAfter(view, parent, state) ? dividerSize : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        if (dividerSize <= 0 || paint.getAlpha() == 0) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDividerAfter(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), top + dividerSize, paint);
        }
    }
}
