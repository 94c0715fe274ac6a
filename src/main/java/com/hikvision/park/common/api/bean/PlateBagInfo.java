package com.hikvision.park.common.api.bean;

/**
 * Plate plus the server's bagable flag and explanation. bagable is an int and reads 0 when absent.
 */
public class PlateBagInfo extends PlateInfo {

    private int bagable;
    private String explain;

    public int getBagable() {
        return bagable;
    }

    public String getExplain() {
        return explain;
    }

    public void setBagable(int bagable) {
        this.bagable = bagable;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
