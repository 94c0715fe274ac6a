/*
 * Pairs an order-check view, which shows one of three outcomes plus a loading state, with a
 * presenter that is asked to query one order by its number and type.
 */
package com.hikvision.park.common.ordercheck;

import com.hikvision.park.common.api.bean.OrderPayInfo;
import com.hikvision.park.common.base.IBaseView;

/**
 * 订单状态查询Contract
 */
public interface IOrderCheckContract {

    /**
     * A screen that waits for a paid order and shows the state the server reports for it.
     */
    interface View extends IBaseView {

        /**
         * 订单处理成功
         */
        void showSuccess(OrderPayInfo orderPayInfo);

        /**
         * 订单处理中
         */
        void showHandling(OrderPayInfo orderPayInfo);

        /**
         * 订单处理失败
         */
        void showFailed(OrderPayInfo orderPayInfo);

        /**
         * 显示/隐藏查询进度
         */
        void showLoading(boolean visible);
    }

    /**
     * Driven by the view; the presenter answers only through the view's show methods.
     */
    interface Presenter {

        /**
         * 查询订单状态
         *
         * @param orderNo   订单号
         * @param orderType 订单类型, see {@link OrderCheckHelper#ORDER_TYPE_BAG}
         */
        void queryOrderStatus(String orderNo, int orderType);
    }
}
