/*
 * Describes one vehicle plate: its raw and formatted number, color code and name, default and
 * audit flags, and balance-deduction support and state. It is the base for PlateBagInfo and
 * PlateOperationInfo, which add their own fields. The flags and the color code are primitive ints,
 * so they read 0 until set.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

public class PlateInfo extends BaseBean {

    // 余额抵扣状态
    private int balanceDeductionState;
    // 车辆颜色名称
    private String colorName;
    // 格式化后的车牌号
    private String formatPlateNo;
    // 是否默认
    private int isDefault;
    private int needAudit; //是否需要审核
    private int plateColor; //车牌颜色
    private Long plateId;
    private String plateNo; //车牌号
    private int supportBalanceDeduction; //是否支持余额抵扣

    /**
     * Leaves every field at its default, for building an instance that setters then fill.
     */
    public PlateInfo() {
    }

    /**
     * Sets only the number and the color; the id stays null and the flags stay 0.
     */
    public PlateInfo(String plateNo, int plateColor) {
        this.plateNo = plateNo;
        this.plateColor = plateColor;
    }

    public int getBalanceDeductionState() {
        return balanceDeductionState;
    }

    public String getColorName() {
        return colorName;
    }

    public String getFormatPlateNo() {
        return formatPlateNo;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getNeedAudit() {
        return needAudit;
    }

    public int getPlateColor() {
        return plateColor;
    }

    public Long getPlateId() {
        return plateId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public int getSupportBalanceDeduction() {
        return supportBalanceDeduction;
    }

    public void setBalanceDeductionState(int balanceDeductionState) {
        this.balanceDeductionState = balanceDeductionState;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setFormatPlateNo(String formatPlateNo) {
        this.formatPlateNo = formatPlateNo;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setNeedAudit(int needAudit) {
        this.needAudit = needAudit;
    }

    public void setPlateColor(int plateColor) {
        this.plateColor = plateColor;
    }

    public void setPlateId(Long plateId) {
        this.plateId = plateId;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setSupportBalanceDeduction(int supportBalanceDeduction) {
        this.supportBalanceDeduction = supportBalanceDeduction;
    }

    /**
     * Prints only plateId, so plates without an id all give the same text,
     * "PlateInfo{plateId=null}".
     */
    @Override
    public String toString() {
        return "PlateInfo{" +
                "plateId=" + plateId +
                '}';
    }
}
