package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A bag application as the server keeps it: its flow code, park, plate, package and period, its
 * state (0 审核中, 1 审核通过, 2 审核未通过) and its pictures. price is in fen.
 */
public class BagCertApplyInfo extends BaseBean {

    private String flowCode;

    private long parkId;

    private String parkName;

    private String plateNo;

    private int plateColor;

    private String packageName;

    private int price;

    private String startTime;

    private String endTime;

    private int applyState;

    private String applyTime;

    private List<MaterialItem> materials = new ArrayList<>();

    public String getFlowCode() {
        return flowCode;
    }

    public long getParkId() {
        return parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public int getPlateColor() {
        return plateColor;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getApplyState() {
        return applyState;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public List<MaterialItem> getMaterials() {
        return materials;
    }
}
