/*
 * Read-only holder of a certificate's current package; every field has only a getter.
 */
package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * A bag certificate's current package: the bag's name and description, the package and its
 * period. price is in fen.
 */
public class BagCardInfo extends BaseBean {

    private String bagName;

    private String bagDesc;

    private long packageId;

    /**
     * An int code; it stays 0 when it is not filled.
     */
    private int packageType;

    /**
     * In fen, so 30000 is 300.00 yuan.
     */
    private int price;

    /**
     * startTime and endTime are kept as text; nothing here parses them or checks their order.
     */
    private String startTime;

    private String endTime;

    public String getBagName() {
        return bagName;
    }

    public String getBagDesc() {
        return bagDesc;
    }

    public long getPackageId() {
        return packageId;
    }

    public int getPackageType() {
        return packageType;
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
}
