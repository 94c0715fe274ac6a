package com.hikvision.park.common.api.bean;

/**
 * Plate plus the server's bagable flag and explanation, and the plate state (1 = normal). The ints
 * read 0 when absent.
 */
public class PlateBagInfo extends PlateInfo {

    private int bagable;
    private String explain;
    private int plateState;

    public int getBagable() {
        return bagable;
    }

    public String getExplain() {
        return explain;
    }

    public int getPlateState() {
        return plateState;
    }

    public void setBagable(int bagable) {
        this.bagable = bagable;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setPlateState(int plateState) {
        this.plateState = plateState;
    }
}
