/*
 * Holds the order type and the three server order states the presenter compares against. It also
 * has a static helper that overlays one shared progress indicator on an activity's content view.
 */
package com.hikvision.park.common.ordercheck;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Order types and order states of the order check, and the loading indicator the check screens
 * show while a query runs.
 */
public class OrderCheckHelper {

    /**
     * 包期订单
     */
    public static final int ORDER_TYPE_BAG = 3;

    /**
     * 订单状态: 处理中. A missing state counts as handling too.
     */
    public static final int ORDER_STATE_HANDLING = 0;

    /**
     * 订单状态: 成功
     */
    public static final int ORDER_STATE_SUCCESS = 1;

    /**
     * 订单状态: 失败
     */
    public static final int ORDER_STATE_FAILED = 2;

    /**
     * Marks the indicator so later calls find the same view instead of adding another.
     */
    private static final String LOADING_TAG = "order_check_loading";

    private OrderCheckHelper() {
    }

    /**
     * Shows or hides a progress indicator centred over the activity's content. It is created on the
     * first show and then only toggled.
     */
    public static void showLoading(Activity activity, boolean visible) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Without a content view, nothing is shown or hidden.
        if (content == null) {
            return;
        }
        View loading = content.findViewWithTag(LOADING_TAG);
        if (loading == null) {
            // Hiding before any show adds nothing.
            if (!visible) {
                return;
            }
            loading = new ProgressBar(activity);
            loading.setTag(LOADING_TAG);
            // The content view is a FrameLayout, so these params centre the indicator over
            // whatever the screen shows.
            content.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
