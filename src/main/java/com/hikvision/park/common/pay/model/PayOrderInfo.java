package com.hikvision.park.common.pay.model;

import java.io.Serializable;

/**
 * 包期支付下单信息. In certificate mode certId and the joined plate numbers are set; in a new
 * application parkId, the single plate number and its colour are set instead.
 */
public class PayOrderInfo implements Serializable {

    /**
     * 套餐ID
     */
    public long packageId;

    /**
     * 套餐价格, in fen
     */
    public int price;

    /**
     * 套餐类型
     */
    public int packageType;

    /**
     * 开始时间
     */
    public String startTime;

    /**
     * 结束时间
     */
    public String endTime;

    /**
     * 证件ID
     */
    public long certId;

    /**
     * 车牌号
     */
    public String plateNo;

    /**
     * 车场ID
     */
    public long parkId;

    /**
     * 车牌颜色
     */
    public int plateColor;
}
