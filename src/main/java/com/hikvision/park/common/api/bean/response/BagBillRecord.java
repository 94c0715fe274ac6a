/*
 * Read-only bill row: only getters exist, so each value stays as it was filled in when the object
 * was built.
 */
package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * One bill of a bag certificate: a payment (orderType 1) or a refund (orderType 2). price is in
 * fen; the texts are empty when the bill has no such value.
 */
public class BagBillRecord extends BaseBean {

    private String title;

    /**
     * Compare this with 1 or 2 to tell whether price is a payment or a refund; any other value is
     * neither.
     */
    private int orderType;

    /**
     * In fen, so 1500 means 15.00 yuan.
     */
    private int price;

    /**
     * 有效期
     */
    private String validTime;

    private String payType;

    /**
     * 支付或退款时间
     */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPrice() {
        return price;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getCreateTime() {
        return createTime;
    }
}
