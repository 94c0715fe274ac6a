/*
 * Holds one payment and, optionally, its refund, with getters only.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * One payment of a parking record, with its refund when there is one. Amounts are in fen;
 * discount stays null when the answer has none.
 */
public class PayRecord extends BaseBean {

    private String payTime;

    /**
     * 交易号
     */
    private String tradeNo;

    /**
     * 优惠金额
     */
    private Integer discount;

    /**
     * 实付金额
     */
    private int realPayAmount;

    /**
     * 支付渠道
     */
    private String payMethod;

    /**
     * 退款单号, empty when there is no refund
     */
    private String refundNo;

    /**
     * Refund time, amount in fen and channel; they belong with refundNo.
     */
    private String refundTime;

    private int refundMoney;

    private String refundMethod;

    public String getPayTime() {
        return payTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public Integer getDiscount() {
        return discount;
    }

    public int getRealPayAmount() {
        return realPayAmount;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public int getRefundMoney() {
        return refundMoney;
    }

    public String getRefundMethod() {
        return refundMethod;
    }
}
