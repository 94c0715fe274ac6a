/*
 * Write-only request body: every field has only a setter, and nothing in this class reads the
 * values back or checks them. The same class carries either a full application or only the
 * pictures, so unset fields keep their defaults: 0 for numbers and null for texts and the list.
 */
package com.hikvision.park.common.api.bean.request;

import com.cloud.api.bean.BaseBean;
import com.hikvision.park.common.api.bean.response.MaterialItem;

import java.util.List;

/**
 * A bag application (park, plate, package and its period) or, for an existing application, only
 * its pictures. The pictures are one list, sent as materials.
 */
public class ApplyCommitRequest extends BaseBean {

    private long parkId;

    private String plateNo;

    /**
     * plateColor and packageType are int codes and stay 0 until set.
     */
    private int plateColor;

    private long packageId;

    private int packageType;

    /**
     * 套餐价格, in fen
     */
    private int price;

    /**
     * startTime and endTime are kept as plain text; this class checks neither their format nor
     * their order.
     */
    private String startTime;

    private String endTime;

    /**
     * 申请材料图片
     */
    private List<MaterialItem> materials;

    public void setParkId(long parkId) {
        this.parkId = parkId;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setPlateColor(int plateColor) {
        this.plateColor = plateColor;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    /**
     * Takes fen, so 12.50 yuan is passed as 1250; the largest int, 2147483647 fen, is about 21.47
     * million yuan.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in the
     * request.
     */
    public void setMaterials(List<MaterialItem> materials) {
        this.materials = materials;
    }
}
