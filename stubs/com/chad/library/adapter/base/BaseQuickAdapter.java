/*
 * Stands in for BaseRecyclerViewAdapterHelper 2.x (its 2.x API is not served; 3.x/4.x changed it):
 * a RecyclerView adapter with header, footer, empty and load-more rows and click listeners.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An adapter over a list of items, each bound by {@link #convert} into a row inflated from one
 * layout. Rows in adapter order: the header (all header views in one vertical layout), the data
 * rows, the footer (all footer views), and the load-more row when load-more is enabled. With no
 * data and an empty view set, the empty view is shown instead, between the header and footer
 * when {@link #setHeaderFooterEmpty} allows them.
 * <p>
 * Positions handed to the listeners are counted from the first data row (adapter position minus
 * the header count). Holders are created as the adapter's K type, found from its generic
 * superclass; it needs a constructor taking a View.
 *
 * @param <T> type of the items
 * @param <K> type of the view holder
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int FOOTER_VIEW = 0x00000333;
    private static final int EMPTY_VIEW = 0x00000555;

    /**
     * Click on a data row.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Long click on a data row; returns true when it consumed the long click.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Click on a child view registered with {@link BaseViewHolder#addOnClickListener(int)}.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    private int mLayoutResId;

    private List<T> mData;

    private LinearLayout mHeaderLayout;

    private LinearLayout mFooterLayout;

    private FrameLayout mEmptyLayout;

    private boolean mHeadAndEmptyEnable;

    private boolean mFootAndEmptyEnable;

    private boolean mLoadMoreEnable;

    private LoadMoreView mLoadMoreView;

    private OnItemClickListener mOnItemClickListener;

    private OnItemLongClickListener mOnItemLongClickListener;

    private OnItemChildClickListener mOnItemChildClickListener;

    private Class<?> mHolderClass;

    /**
     * @param layoutResId layout of a data row
     * @param data        the items; the adapter works on this list itself (null: a new empty list)
     */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * For adapters that pick the row layout per item in {@link #onCreateDefViewHolder}.
     */
    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /**
     * Binds item into the row held by helper.
     */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    /**
     * Replaces the items with those of data, keeping the adapter's own list.
     */
    public void replaceData(@NonNull Collection<? extends T> data) {
        if (data != mData) {
            // Copied first: data may be a view of mData itself (a subList).
            List<T> items = new ArrayList<>(data);
            mData.clear();
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /**
     * @param position counted from the first data row
     * @return the item there, or null when there is none
     */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    // ---------------------------------------------------------------- header, footer, empty

    /**
     * Adds header below the headers already added.
     *
     * @return the header's index among the headers
     */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newFixedLayout(header);
        }
        return addFixedView(mHeaderLayout, header);
    }

    /**
     * Adds footer below the footers already added.
     *
     * @return the footer's index among the footers
     */
    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newFixedLayout(footer);
        }
        return addFixedView(mFooterLayout, footer);
    }

    /**
     * Adds the view last to the header or footer layout; the first one makes the layout a row.
     */
    private int addFixedView(LinearLayout layout, View view) {
        int index = layout.getChildCount();
        layout.addView(view, index);
        if (index == 0) {
            notifyDataSetChanged();
        }
        return index;
    }

    private static LinearLayout newFixedLayout(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * @return 1 when at least one header view was added, else 0
     */
    public int getHeaderLayoutCount() {
        return rowsOf(mHeaderLayout);
    }

    /**
     * @return 1 when at least one footer view was added, else 0
     */
    private int getFooterLayoutCount() {
        return rowsOf(mFooterLayout);
    }

    private static int rowsOf(LinearLayout fixedLayout) {
        return fixedLayout == null || fixedLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * Inflates layoutResId (with viewGroup, the RecyclerView, for its layout params) as the view
     * shown when there is no data.
     */
    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        View emptyView = LayoutInflater.from(viewGroup.getContext())
                .inflate(layoutResId, viewGroup, false);
        setEmptyView(emptyView);
    }

    /**
     * Sets the view shown when there is no data, replacing an earlier one.
     */
    private void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        if (params != null) {
            width = params.width;
            height = params.height;
        }
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * Chooses whether the header and the footer stay shown beside the empty view.
     */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        mFootAndEmptyEnable = isFootAndEmpty;
    }

    private int getEmptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() != 0 && mData.isEmpty() ? 1 : 0;
    }

    // ---------------------------------------------------------------- load more

    /**
     * Shows or hides the load-more row after the data rows.
     */
    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /**
     * Sets the layout of the load-more row.
     */
    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    /**
     * @return 1 when the load-more row is shown: enabled, with a view, after some data
     */
    private int getLoadMoreViewCount() {
        // Unlike the library, which shows the load-more row only when a load-more listener is set,
        // this stub shows it whenever load-more is enabled with a view and some data; it offers no
        // load-more listener at all.
        return mLoadMoreEnable && mLoadMoreView != null && !mData.isEmpty() ? 1 : 0;
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            int count = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
                count++;
            }
            if (mFootAndEmptyEnable && getFooterLayoutCount() != 0) {
                count++;
            }
            return count;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    /**
     * No GridLayoutManager span lookup is set here, so in a grid the header, footer, empty and
     * load-more rows each take one cell. The library instead stretches them to full width.
     */
    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
            if (position == 0) {
                return header ? HEADER_VIEW : EMPTY_VIEW;
            }
            if (position == 1 && header) {
                return EMPTY_VIEW;
            }
            return FOOTER_VIEW;
        }
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headerCount;
        if (dataPosition < mData.size()) {
            return getDefItemViewType(dataPosition);
        }
        if (dataPosition - mData.size() < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    /**
     * @param position counted from the first data row
     * @return view type of that data row
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detached(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detached(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detached(mEmptyLayout));
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(getItemView(mLoadMoreView.getLayoutId(), parent));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    /**
     * A header, footer or empty layout can be handed to a new holder while an old holder's
     * RecyclerView still holds it; it is taken out first.
     */
    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private void bindViewClickListener(final K holder) {
        View itemView = holder.itemView;
        itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
            }
        });
        itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && mOnItemLongClickListener.onItemLongClick(this, v, position - getHeaderLayoutCount());
        });
    }

    /**
     * Creates the holder of a data row of viewType.
     */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * Creates a holder of the K type named in this adapter's generic superclass, or a plain
     * BaseViewHolder when none is named.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        if (mHolderClass == null) {
            mHolderClass = findHolderClass();
        }
        try {
            Constructor<?> constructor = mHolderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            // Fails with an exception where the library falls back to a plain BaseViewHolder when
            // the K type cannot be built. The library can also build non-static inner holder
            // classes, which this lookup of a (View) constructor cannot.
            throw new IllegalStateException("Cannot create " + mHolderClass.getName()
                    + " with a View; it needs a (View) constructor", e);
        }
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                Type raw = argument instanceof ParameterizedType
                        ? ((ParameterizedType) argument).getRawType() : argument;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    return (Class<?>) raw;
                }
            }
        }
        return BaseViewHolder.class;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                // Only fills the row. The library also asks its load-more listener for the next
                // page when this row is bound, which never happens here.
                mLoadMoreView.convert(holder);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }
}
