/*
 * Carries the chosen package between screens as a plain mutable holder: the poster fills it
 * through the setters and the reader takes values through the getters. Nothing is checked or
 * derived, so ids, type, price and the time strings reach the reader exactly as they were set, and
 * unset fields stay at 0 or null.
 */
package com.hikvision.park.event.bag.pkg;

/**
 * 选中的包期套餐, posted sticky on "bag_package_info" by the package picker and read by the
 * order screen. price is the package's total fee in fen.
 */
public class PackageInfoEvent {

    private long currentTime;

    private long packageId;

    private int packageType;

    private int price;

    /**
     * The start and end times are kept as the strings they were given; no parsing or ordering
     * between them is checked.
     */
    private String startTime;

    private String endTime;

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
