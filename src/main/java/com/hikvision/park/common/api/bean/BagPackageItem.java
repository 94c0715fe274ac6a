/*
 * Holds one package as read from the answer. The only setter is setCurrentTime, which attaches the
 * list's server time to each item.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * One bag package of a park or a certificate, with the period it would cover. A new instance
 * (currentTime 0) stands for the "view more" cell of the package list.
 */
public class BagPackageItem extends BaseBean {

    private long packageId;

    /**
     * 套餐名称
     */
    private String packageName;

    /**
     * 套餐标签
     */
    private String label;

    /**
     * 套餐类型
     */
    private int packageType;

    /**
     * 套餐总价, in fen
     */
    private int totalFee;

    /**
     * 1 = 可办理
     */
    private int status;

    /**
     * 不可办理时的提示
     */
    private String unavailableTip;

    /**
     * Start and end of the period the package would cover.
     */
    private String startTime;

    private String endTime;

    /**
     * 最早、最晚可选的开始日期
     */
    private String minInDate;

    private String maxInDate;

    /**
     * Server time of the list, in milliseconds; 0 until the list sets it.
     */
    private long currentTime;

    public long getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    public int getPackageType() {
        return packageType;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public int getStatus() {
        return status;
    }

    public String getUnavailableTip() {
        return unavailableTip;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMinInDate() {
        return minInDate;
    }

    public String getMaxInDate() {
        return maxInDate;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * The only setter, so an item's server time is 0 until it is given one here.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
