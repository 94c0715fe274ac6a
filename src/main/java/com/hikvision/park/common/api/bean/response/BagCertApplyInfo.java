/*
 * Read-only application record. Its materials list starts empty, and getMaterials hands out that
 * live list, so a caller's edits change this object.
 */
package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A bag application as the server keeps it: its park, plate, period and pictures.
 */
public class BagCertApplyInfo extends BaseBean {

    private String parkName;

    private String plateNo;

    /**
     * Both times are kept as unparsed text.
     */
    private String startTime;

    private String endTime;

    private List<MaterialItem> materials = new ArrayList<>();

    public String getParkName() {
        return parkName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<MaterialItem> getMaterials() {
        return materials;
    }
}
