/*
 * Lets one list show several kinds of row. Delegates are tried in the order added.
 * getDefItemViewType returns the index of the first delegate that accepts the item, and
 * onCreateDefViewHolder inflates that delegate's layout. convert hands the row back to the same
 * delegate by that index. Delegates must be added before rows are shown, and their order must not
 * change, or view types point at the wrong delegate.
 */
package com.hikvision.park.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hikvision.park.common.adapter.base.ItemViewDelegate;
import com.hikvision.park.common.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter whose rows come in several kinds: each item is shown by the first added
 * {@link ItemViewDelegate} that claims it.
 */
public class MultiItemTypeAdapter<T> extends BaseQuickAdapter<T, ViewHolder> {

    /**
     * Index in this list is the view type; it only grows.
     */
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> data) {
        super(data);
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    /**
     * The view type of a row is the index of its delegate.
     */
    @Override
    protected int getDefItemViewType(int position) {
        T item = getData().get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // Every item must be accepted by some delegate, or building the list fails here.
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The view type is a delegate index, so the layout comes from that delegate.
        return createBaseViewHolder(parent, delegates.get(viewType).getItemViewLayoutId());
    }

    /**
     * getItemViewType is the delegate index chosen above; e.g. with one header, adapter position 3
     * reaches the delegate as position 2.
     */
    @Override
    protected void convert(@NonNull ViewHolder holder, T item) {
        // Position counts from the first data row, as CommonAdapter's does.
        delegates.get(holder.getItemViewType())
                .convert(holder, item, holder.getAdapterPosition() - getHeaderLayoutCount());
    }
}
