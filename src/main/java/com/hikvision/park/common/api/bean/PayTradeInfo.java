/*
 * Holds the data needed to start a payment: the pay method code, the order number and a trade
 * parameter string, all passed through unchanged.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

public class PayTradeInfo extends BaseBean {

    /**
     * 支付方式
     */
    private Integer method;

    /**
     * Gson fills this from either "orderNo" or "billNo", and writes it back as "orderNo".
     */
    @SerializedName(value = "orderNo", alternate = "billNo")
    private String orderNo;

    private String tradeParam;

    public Integer getMethod() {
        return method;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTradeParam() {
        return tradeParam;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTradeParam(String tradeParam) {
        this.tradeParam = tradeParam;
    }
}
