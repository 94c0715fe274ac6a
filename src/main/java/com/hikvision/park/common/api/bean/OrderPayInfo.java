/*
 * Holds the outcome of an order payment as returned by the server: a result text, the order state
 * code and a text returned on success, each exposed through a plain getter and setter with no
 * checks.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

public class OrderPayInfo extends BaseBean {

    /**
     * 支付结果
     */
    private String explain;

    /**
     * 订单状态
     */
    private Integer orderState;

    /**
     * 支付成功返回的字段
     */
    private String paySuccessText;

    public String getExplain() {
        return explain;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public String getPaySuccessText() {
        return paySuccessText;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public void setPaySuccessText(String paySuccessText) {
        this.paySuccessText = paySuccessText;
    }
}
