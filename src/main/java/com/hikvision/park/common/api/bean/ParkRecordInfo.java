/*
 * Holds one parking record: the lot, plate and berth, entry time and duration, payment totals and
 * arrears, coupon details, appeal and comment text, and the payment capabilities offered for it.
 * Two nested types carry one payment capability and the coupon details. getPayCapacityStrs derives
 * a cached list of "payType-payId" strings from the capabilities, and hasPayCapacities reports
 * whether any exist. Most setters return this so values can be chained.
 */
package com.hikvision.park.common.api.bean;

import androidx.annotation.Keep;

import com.cloud.api.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParkRecordInfo extends BaseBean {

    /**
     * One payment capability, a pay type code plus a pay id; getPayCapacityStrs joins the two with
     * a hyphen.
     */
    public class PayCapacity {
        @Keep
        private Integer payType;
        @Keep
        private String payId;

        public String getPayId() {
            return payId;
        }

        public Integer getPayType() {
            return payType;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setPayType(Integer payType) {
            this.payType = payType;
        }
    }

    /**
     * Coupon details for the record: the coupon codes, a name and a discount amount.
     */
    public class CouponInfo implements Serializable {
        /**
         * These fields have package access, so code in this package can read them without the
         * getters.
         */
        ArrayList<String> couponCodes;
        String couponName;
        Integer discount;
        public ArrayList<String> getCouponCodes() {
            return couponCodes;
        }

        public String getCouponName() {
            return couponName;
        }

        public Integer getDiscount() {
            return discount;
        }

        public void setCouponCodes(ArrayList<String> couponCodes) {
            this.couponCodes = couponCodes;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setDiscount(Integer discount) {
            this.discount = discount;
        }
    }

    private String arrearsId;
    // 欠费金额
    private Integer arrearsMoney;
    private String berthNo;
    private String comment;
    private String commentTitle;
    private CouponInfo couponInfo;
    // 优惠券使用状态
    private Integer couponState;
    private String feeErrorText;
    private String formatPlateNo;
    private Integer hasAppeal;
    private Integer hasPayRecord;
    // 车辆出场状态
    private Integer isFinished;
    /**
     * Read from the JSON key "lingerTime"; getLingerDuration and setLingerDuration use the field
     * name.
     */
    @SerializedName("lingerTime")
    private Integer lingerDuration;
    private String parkAddr;
    private Long parkId;
    private String parkName;
    // 入场时间
    private String parkStartTime;
    // 订单状态
    private Integer parkState;
    // 泊车时长
    private Integer parkTime;
    // 文字展示的停车时长
    private String parkTimeText;
    // 支付权限
    private List<PayCapacity> payCapacities;
    // 根据支付权限生成的字符串，格式为"payType-payId"
    private List<String> payCapacityStrs;
    /**
     * Raw plate number; formatPlateNo is supplied separately, and neither is derived from the
     * other here.
     */
    private String plateNo;

    // 预缴费金额
    @SerializedName("precharge")
    private Integer preCharge;

    private boolean selectable;
    // 应缴费用剩余
    private Integer shouldPayLeft;
    // 应缴费用总计
    private Integer shouldPayTotal;
    // 在线缴费场景判断
    private Integer supportPayment;
    // 唯一标识
    private String uniqueId;
    private Integer actualPaidTotal;

    public Integer getShouldPayLeft() {
        return shouldPayLeft;
    }

    public Integer getShouldPayTotal() {
        return shouldPayTotal;
    }

    public Integer getSupportPayment() {
        return supportPayment;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * True only when the list exists and holds at least one entry; null and empty both give false.
     */
    public boolean hasPayCapacities() {
        return payCapacities != null && !payCapacities.isEmpty();
    }

    /**
     * Returns this, like most setters here, so calls can be chained, e.g.
     * record.setParkId(id).setParkName(name).
     */
    public ParkRecordInfo setActualPaidTotal(Integer actualPaidTotal) {
        this.actualPaidTotal = actualPaidTotal;
        return this;
    }

    /**
     * This setter, setHasPayRecord, setPayCapacities and setSelectable return void, so they end a
     * chain.
     */
    public void setArrearsId(String arrearsId) {
        this.arrearsId = arrearsId;
    }

    public ParkRecordInfo setArrearsMoney(Integer arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
        return this;
    }

    public ParkRecordInfo setBerthNo(String berthNo) {
        this.berthNo = berthNo;
        return this;
    }

    public ParkRecordInfo setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public ParkRecordInfo setCommentTitle(String commentTitle) {
        this.commentTitle = commentTitle;
        return this;
    }

    public ParkRecordInfo setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
        return this;
    }

    public ParkRecordInfo setCouponState(Integer couponState) {
        this.couponState = couponState;
        return this;
    }

    public ParkRecordInfo setFeeErrorText(String feeErrorText) {
        this.feeErrorText = feeErrorText;
        return this;
    }

    public ParkRecordInfo setFormatPlateNo(String formatPlateNo) {
        this.formatPlateNo = formatPlateNo;
        return this;
    }

    public ParkRecordInfo setHasAppeal(Integer hasAppeal) {
        this.hasAppeal = hasAppeal;
        return this;
    }

    public void setHasPayRecord(Integer hasPayRecord) {
        this.hasPayRecord = hasPayRecord;
    }

    public ParkRecordInfo setIsFinished(Integer isFinished) {
        this.isFinished = isFinished;
        return this;
    }

    public ParkRecordInfo setLingerDuration(Integer lingerDuration) {
        this.lingerDuration = lingerDuration;
        return this;
    }

    public ParkRecordInfo setParkAddr(String parkAddr) {
        this.parkAddr = parkAddr;
        return this;
    }

    public ParkRecordInfo setParkId(Long parkId) {
        this.parkId = parkId;
        return this;
    }

    public ParkRecordInfo setParkName(String parkName) {
        this.parkName = parkName;
        return this;
    }

    public Integer getActualPaidTotal() {
        return actualPaidTotal;
    }

    public ParkRecordInfo setParkStartTime(String parkStartTime) {
        this.parkStartTime = parkStartTime;
        return this;
    }

    public String getArrearsId() {
        return arrearsId;
    }

    public ParkRecordInfo setParkState(Integer parkState) {
        this.parkState = parkState;
        return this;
    }

    public Integer getArrearsMoney() {
        return arrearsMoney;
    }

    public ParkRecordInfo setParkTime(Integer parkTime) {
        this.parkTime = parkTime;
        return this;
    }

    public ParkRecordInfo setParkTimeText(String parkTimeText) {
        this.parkTimeText = parkTimeText;
        return this;
    }

    public String getBerthNo() {
        return berthNo;
    }

    /**
     * Call this before the first getPayCapacityStrs; after that the cached string list is kept and
     * is not rebuilt from the new capabilities.
     */
    public void setPayCapacities(List<PayCapacity> payCapacities) {
        this.payCapacities = payCapacities;
    }

    public String getComment() {
        return comment;
    }

    public ParkRecordInfo setPlateNo(String plateNo) {
        this.plateNo = plateNo;
        return this;
    }

    public String getCommentTitle() {
        return commentTitle;
    }

    public ParkRecordInfo setPreCharge(Integer preCharge) {
        this.preCharge = preCharge;
        return this;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public void setSelectable(boolean _selectable) {
        selectable = _selectable;
    }

    public Integer getCouponState() {
        return couponState;
    }

    public ParkRecordInfo setShouldPayLeft(Integer shouldPayLeft) {
        this.shouldPayLeft = shouldPayLeft;
        return this;
    }

    public String getFeeErrorText() {
        return feeErrorText;
    }

    public ParkRecordInfo setShouldPayTotal(Integer shouldPayTotal) {
        this.shouldPayTotal = shouldPayTotal;
        return this;
    }

    public String getFormatPlateNo() {
        return formatPlateNo;
    }

    public ParkRecordInfo setSupportPayment(Integer supportPayment) {
        this.supportPayment = supportPayment;
        return this;
    }

    public Integer getHasAppeal() {
        return hasAppeal;
    }

    public ParkRecordInfo setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }

    public Integer getHasPayRecord() {
        return hasPayRecord;
    }

    public Integer getIsFinished() {
        return isFinished;
    }

    public Integer getLingerDuration() {
        return lingerDuration;
    }

    public String getParkAddr() {
        return parkAddr;
    }

    public Long getParkId() {
        return parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public String getParkStartTime() {
        return parkStartTime;
    }

    public Integer getParkState() {
        return parkState;
    }

    public Integer getParkTime() {
        return parkTime;
    }

    public String getParkTimeText() {
        return parkTimeText;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<PayCapacity> getPayCapacities() {
        return payCapacities;
    }

    /**
     * Built on the first call and cached in payCapacityStrs. Each capability becomes payType + "-"
     * + payId, e.g. type 2 with id "abc" gives "2-abc". A null or empty capability list yields a
     * list holding one empty string instead of an empty list.
     */
    public List<String> getPayCapacityStrs() {
        if (payCapacityStrs == null) {
            payCapacityStrs = new ArrayList<>();
            if (payCapacities != null && !payCapacities.isEmpty()) {
                for (PayCapacity p : payCapacities) {
                    // String concatenation prints a null type or id as the text "null", e.g.
                    // "null-abc".
                    payCapacityStrs.add(p.getPayType() + "-" + p.getPayId());
                }
            } else {
                // Keeps the built list non-empty, so a record without capabilities still yields
                // one entry.
                payCapacityStrs.add("");
            }
        }

        // Later calls return this same list object, so changes a caller makes to it are seen by
        // every later caller.
        return payCapacityStrs;
    }

    public String getPlateNo() {
        return plateNo;
    }

    /**
     * Returns the value read from the JSON key "precharge", which differs in case from the field
     * name.
     */
    public Integer getPreCharge() {
        return preCharge;
    }
}
