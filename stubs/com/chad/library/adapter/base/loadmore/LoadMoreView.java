/*
 * Stands in for BaseRecyclerViewAdapterHelper 2.x (its 2.x API is not served): the row shown at
 * the end of a list while more items load.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Describes the load-more row: its layout and the views inside it for the loading, failed and
 * no-more states. While the row is shown more items are loading, so only the loading view is
 * visible.
 */
public abstract class LoadMoreView {

    /**
     * Shows the loading view of the row held by holder and hides the failed and no-more views.
     */
    public void convert(BaseViewHolder holder) {
        // This stub always shows the loading view and hides the other two, unlike the library's
        // LoadMoreView, which keeps a load-more status and shows the loading, failed or end view
        // to match it.
        setVisibility(holder, getLoadingViewId(), true);
        setVisibility(holder, getLoadFailViewId(), false);
        setVisibility(holder, getLoadEndViewId(), false);
    }

    private static void setVisibility(BaseViewHolder holder, @IdRes int viewId, boolean visible) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * @return layout of the load-more row
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * @return id of the view shown while loading
     */
    @IdRes
    protected abstract int getLoadingViewId();

    /**
     * @return id of the view shown when loading failed
     */
    @IdRes
    protected abstract int getLoadFailViewId();

    /**
     * @return id of the view shown when there is nothing more to load
     */
    @IdRes
    protected abstract int getLoadEndViewId();
}
