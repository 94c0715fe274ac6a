/*
 * Queries a bag order's state once per call and routes the answer to the view's success, failed or
 * handling screen, toggling the loading indicator around the query.
 */
package com.hikvision.park.common.ordercheck;

import com.hikvision.park.common.api.bean.OrderPayInfo;
import com.hikvision.park.common.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 订单状态查询Presenter
 */
public class OrderCheckPresenter extends BasePresenter<IOrderCheckContract.View>
        implements IOrderCheckContract.Presenter {

    /**
     * Asks the server for the order's state and hands it to the view. The loading indicator shows
     * while the query runs, and hides again on success or error.
     */
    @Override
    public void queryOrderStatus(String orderNo, int orderType) {
        getView().showLoading(true);
        // The order type is not used; every query goes to the bag order state call, with results
        // delivered on the main thread.
        request(api.getBagOrderState(orderNo).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on success, error or disposal, possibly after the view has
                    // gone, hence the null check.
                    if (getView() != null) {
                        getView().showLoading(false);
                    }
                }), this::showOrderState);
    }

    private void showOrderState(OrderPayInfo orderPayInfo) {
        // orderState may be missing from the response, which leaves the order in handling.
        Integer orderState = orderPayInfo.getOrderState();
        // Any state other than 1 or 2, such as 5, falls through to handling.
        int state = orderState == null ? OrderCheckHelper.ORDER_STATE_HANDLING : orderState;
        if (state == OrderCheckHelper.ORDER_STATE_SUCCESS) {
            getView().showSuccess(orderPayInfo);
        } else if (state == OrderCheckHelper.ORDER_STATE_FAILED) {
            getView().showFailed(orderPayInfo);
        } else {
            getView().showHandling(orderPayInfo);
        }
    }
}
