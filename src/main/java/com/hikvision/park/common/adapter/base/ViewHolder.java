/*
 * Gives CommonAdapter and MultiItemTypeAdapter one holder type, adding nothing to BaseViewHolder.
 */
package com.hikvision.park.common.adapter.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The app's row holder for CommonAdapter and MultiItemTypeAdapter.
 */
public class ViewHolder extends BaseViewHolder {

    public ViewHolder(View view) {
        super(view);
    }
}
