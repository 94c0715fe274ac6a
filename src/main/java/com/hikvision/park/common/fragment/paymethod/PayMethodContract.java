/*
 * Pairs a view that only displays the pay methods with their checked flags with a presenter that
 * loads that list and handles taps on it by position.
 */
package com.hikvision.park.common.fragment.paymethod;

import com.hikvision.park.common.base.IBaseView;
import com.hikvision.park.common.model.CheckedItem;

import java.util.List;

/**
 * 支付方式选择Contract
 */
public class PayMethodContract {

    interface PayMethodView extends IBaseView {
        /**
         * 更新支付方式列表（包括选中状态）
         */
        void showPayMethods(List<CheckedItem<PayMethodItem, Boolean>> payMethods);
    }

    interface PayMethodPresenter {
        /**
         * Pay methods选中状态列表的监听事件
         *
         * @param position 选中position
         */
        void onItemClick(int position);

        /**
         * 加载PayMethods列表
         */
        void loadPayMethods();
    }
}
