/*
 * Extends PlateInfo with open and close support flags, an explanation for each, and a status. All
 * of them are nullable values passed through unchanged, and no method here turns them into
 * booleans.
 */
package com.hikvision.park.common.api.bean;

public class PlateOperationInfo extends PlateInfo {

    private String closeExplain;
    private String openExplain;
    /**
     * Nullable, unlike the primitive int flags inherited from PlateInfo, so a value never set
     * reads null rather than 0.
     */
    private Integer status;
    private Integer supportClose;
    private Integer supportOpen;

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSupportClose(Integer supportClose) {
        this.supportClose = supportClose;
    }

    public void setSupportOpen(Integer supportOpen) {
        this.supportOpen = supportOpen;
    }

    public String getCloseExplain() {
        return closeExplain;
    }

    public String getOpenExplain() {
        return openExplain;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSupportClose() {
        return supportClose;
    }

    public Integer getSupportOpen() {
        return supportOpen;
    }

    public void setCloseExplain(String closeExplain) {
        this.closeExplain = closeExplain;
    }

    public void setOpenExplain(String openExplain) {
        this.openExplain = openExplain;
    }
}
