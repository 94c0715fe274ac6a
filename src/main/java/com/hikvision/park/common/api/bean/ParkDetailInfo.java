/*
 * Holds the details of one parking lot: identity, address and coordinates, space counts, revenue,
 * charging and bag-related flags, pictures, monitors and a share link. Most flags are nullable
 * Integer values returned as they are. isDelete and isSupportBag turn numeric flags into booleans,
 * and isVisible is a local flag that starts true. Two setters return this so calls can be chained.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParkDetailInfo extends BaseBean {

    /**
     * Label text for the bag button, stored and returned as received.
     */
    private String bagBtnLabel;

    /**
     * Primitive int, so it reads 0 until set; getBagable returns the raw number.
     */
    private int bagable;

    /**
     * 营业时间
     */
    @SerializedName("businessHours")
    private String businessTime;

    /**
     * 计费规则
     */
    private String chargingRule;

    /**
     * 当日收入
     */
    private Integer dayRevenue;

    /**
     * 距离
     */
    private Integer distance;

    /**
     * 发票说明
     */
    private String invoiceExplain;

    /**
     * 是否收藏停车场
     */
    private Integer isCollected;

    /**
     * Primitive int that isDelete compares with 1; a value never set stays 0 and reports not
     * deleted.
     */
    private int isDelete;

    /**
     * 是否最近
     */
    @SerializedName("isMostNearest")
    private Integer isNearest;

    /**
     * 是否在线
     */
    private Integer isOnline;

    /**
     * 是否路边停车场
     */
    private Integer isRoadSide;

    private Integer isShort;

    /**
     * 经纬度——纬度
     */
    private String latitude;

    /**
     * Primitive int, so it is 0 until set; getLeftBagableNum returns it raw.
     */
    private int leftBagableNum;

    /**
     * 停车场剩余车位数
     */
    private Integer leftParkSpaceNum;

    /**
     * 经纬度——经度
     */
    private String longitude;

    /**
     * 监控列表
     */
    @SerializedName("deviceList")
    private List<MonitorInfo> monitors;

    /**
     * 当月收入
     */
    private Integer monthRevenue;

    /**
     * 泊车详细地址
     */
    private String parkAddr;

    /**
     * 停车场ID——唯一标识一个停车场
     */
    private Long parkId;

    private boolean isOperating;

    /**
     * 停车场名称
     */
    private String parkName;

    /**
     * 停车场图片url
     */
    private List<String> picUrls;

    /**
     * 分享链接
     */
    private String shareUrl;

    /**
     * 停车场来源
     */
    private Integer sourceType;

    /**
     * Nullable Integer that getSupportBag returns as it is and isSupportBag compares with 1.
     */
    private Integer supportBag;

    /**
     * 是否支持充电
     */
    private Integer supportCharge;

    /**
     * 停车场总充电车位数
     */
    private Integer totalChargeSpaceNum;

    /**
     * 停车场总车位数
     */
    private Integer totalParkSpaceNum;

    /**
     * Starts true on construction; setVisible changes it.
     */
    private boolean isVisible = true;

    public Integer getSupportBag() {
        return supportBag;
    }

    public Integer getSupportCharge() {
        return supportCharge;
    }

    public Integer getTotalChargeSpaceNum() {
        return totalChargeSpaceNum;
    }

    public Integer getTotalParkSpaceNum() {
        return totalParkSpaceNum;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setBagBtnLabel(String bagBtnLabel) {
        this.bagBtnLabel = bagBtnLabel;
    }

    public void setBagable(int bagable) {
        this.bagable = bagable;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public void setChargingRule(String chargingRule) {
        this.chargingRule = chargingRule;
    }

    public void setDayRevenue(Integer dayRevenue) {
        this.dayRevenue = dayRevenue;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setInvoiceExplain(String invoiceExplain) {
        this.invoiceExplain = invoiceExplain;
    }

    public void setIsCollected(Integer isCollected) {
        this.isCollected = isCollected;
    }

    /**
     * Returns this, like setPicUrls, so it can be chained with that setter.
     */
    public ParkDetailInfo setIsDelete(int isDelete) {
        this.isDelete = isDelete;
        return this;
    }

    public void setIsNearest(Integer isNearest) {
        this.isNearest = isNearest;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsRoadSide(Integer isRoadSide) {
        this.isRoadSide = isRoadSide;
    }

    public void setIsShort(Integer isShort) {
        this.isShort = isShort;
    }

    /**
     * Coordinates stay as strings; this class never parses them into numbers.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLeftBagableNum(int leftBagableNum) {
        this.leftBagableNum = leftBagableNum;
    }

    public void setLeftParkSpaceNum(Integer leftParkSpaceNum) {
        this.leftParkSpaceNum = leftParkSpaceNum;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBagBtnLabel() {
        return bagBtnLabel;
    }

    public void setMonitors(List<MonitorInfo> monitors) {
        this.monitors = monitors;
    }

    public int getBagable() {
        return bagable;
    }

    public void setMonthRevenue(Integer monthRevenue) {
        this.monthRevenue = monthRevenue;
    }

    /**
     * Returns the value read from the JSON key "businessHours", not "businessTime".
     */
    public String getBusinessTime() {
        return businessTime;
    }

    public void setParkAddr(String parkAddr) {
        this.parkAddr = parkAddr;
    }

    public void setParkId(Long parkId) {
        this.parkId = parkId;
    }

    public String getChargingRule() {
        return chargingRule;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public Integer getDayRevenue() {
        return dayRevenue;
    }

    /**
     * Returns this for chaining; the list is stored as given, not copied.
     */
    public ParkDetailInfo setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
        return this;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getInvoiceExplain() {
        return invoiceExplain;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Raw nullable collection flag; unlike isDelete, it has no boolean helper.
     */
    public Integer getIsCollected() {
        return isCollected;
    }

    public void setSupportBag(Integer supportBag) {
        this.supportBag = supportBag;
    }

    /**
     * True only for the value 1; 0, which is also the value when the field was never set, and any
     * other number give false.
     */
    public boolean isDelete() {
        return isDelete == 1;
    }

    public void setSupportCharge(Integer supportCharge) {
        this.supportCharge = supportCharge;
    }

    /**
     * Returns the value read from the JSON key "isMostNearest", unchanged and possibly null.
     */
    public Integer getIsNearest() {
        return isNearest;
    }

    public void setTotalChargeSpaceNum(Integer totalChargeSpaceNum) {
        this.totalChargeSpaceNum = totalChargeSpaceNum;
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public void setTotalParkSpaceNum(Integer totalParkSpaceNum) {
        this.totalParkSpaceNum = totalParkSpaceNum;
    }

    public Integer getIsRoadSide() {
        return isRoadSide;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public Integer getIsShort() {
        return isShort;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Unboxes supportBag to compare it with 1, so supportBag must be set before this is called; 1
     * gives true and any other number false.
     */
    public boolean isSupportBag() {
        return supportBag == 1;
    }

    public int getLeftBagableNum() {
        return leftBagableNum;
    }

    public Integer getLeftParkSpaceNum() {
        return leftParkSpaceNum;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Returns the stored list itself, read from the JSON key "deviceList", which stays null when
     * no list was set.
     */
    public List<MonitorInfo> getMonitors() {
        return monitors;
    }

    public Integer getMonthRevenue() {
        return monthRevenue;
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

    /**
     * Returns the stored list or null; unlike BalanceInfo.getList there is no empty-list fallback.
     */
    public List<String> getPicUrls() {
        return picUrls;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Integer getSourceType() {
        return sourceType;
    }
}
