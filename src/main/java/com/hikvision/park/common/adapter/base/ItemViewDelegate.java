package com.hikvision.park.common.adapter.base;

/**
 * One kind of row of a MultiItemTypeAdapter: which items it shows, its layout and how it binds.
 *
 * @param <T> type of the items
 */
public interface ItemViewDelegate<T> {

    /**
     * @return layout of this kind of row
     */
    int getItemViewLayoutId();

    /**
     * @param item     the item
     * @param position its position, counted from the first data row
     * @return true when this delegate shows item
     */
    boolean isForViewType(T item, int position);

    /**
     * Binds item into the row held by holder.
     */
    void convert(ViewHolder holder, T item, int position);
}
