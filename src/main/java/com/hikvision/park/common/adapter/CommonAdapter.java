/*
 * Adapts BaseQuickAdapter for this app's lists: subclasses implement convertItem, which receives
 * each row's index in the data list rather than the raw adapter position. Adding any header or
 * footer keeps them visible when the list is empty. Enabling load-more installs the app's own
 * footer layout for the loading, failed and no-more states.
 */
package com.hikvision.park.common.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.hikvision.park.R;
import com.hikvision.park.common.adapter.base.ViewHolder;

import java.util.List;

/**
 * 通用的 BaseQuickAdapter
 */

public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, ViewHolder> {

    /**
     * Only the two constructors that take a Context set this; with the others it stays null, so
     * subclasses that read it must be built with one of those.
     */
    protected Context context;

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CommonAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public CommonAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public CommonAdapter(Context context, int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull ViewHolder helper, T item) {
        // Subtracting the header count turns the adapter position into a data index: with one
        // header, adapter position 3 becomes item index 2.
        convertItem(helper, item, helper.getAdapterPosition() - getHeaderLayoutCount());
    }

    protected abstract void convertItem(ViewHolder helper, T item, int position);

    /**
     * The flag applies to the whole adapter, so adding a footer also keeps every header shown on
     * an empty list.
     */
    @Override
    public int addFooterView(View footer) {
        // 列表为空时仍显示头部和底部
        setHeaderFooterEmpty(true, true);
        return super.addFooterView(footer);
    }

    @Override
    public int addHeaderView(View header) {
        // 列表为空时仍显示头部和底部
        setHeaderFooterEmpty(true, true);
        return super.addHeaderView(header);
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        super.setEnableLoadMore(enable);
        // A new LoadMoreView is installed on every call, including calls that disable load-more.
        setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.load_more_view;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_tv;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_fail_tv;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.no_more_tv;
            }
        });
    }
}
