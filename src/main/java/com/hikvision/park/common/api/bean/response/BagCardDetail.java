/*
 * Read-only view of one certificate. Both lists start as empty lists, so a fresh object never
 * returns null from their getters. The other fields keep their defaults (0 or null) when they are
 * not filled.
 */
package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;
import com.hikvision.park.common.api.bean.ParkDetailInfo;
import com.hikvision.park.common.api.bean.PlateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A bag certificate: its code, plates, parks and berths, the flow code of its application (empty
 * when it has none), whether the user owns it (ownerType 1) and its plate state (1 = normal).
 */
public class BagCardDetail extends BaseBean {

    private String certCode;

    /**
     * Initialized to an empty list, so when no plates are filled in, callers get an empty list
     * rather than null.
     */
    private List<PlateInfo> plateList = new ArrayList<>();

    private int berthCount;

    private List<ParkDetailInfo> parkList = new ArrayList<>();

    private String bagFlowCode;

    /**
     * Compare this with 1 to tell whether the user owns the certificate.
     */
    private int ownerType;

    /**
     * The certificate's first park
     */
    private long parkId;

    private int plateState;

    public String getCertCode() {
        return certCode;
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change this object; the same holds
     * for getParkList.
     */
    public List<PlateInfo> getPlateList() {
        return plateList;
    }

    public int getBerthCount() {
        return berthCount;
    }

    public List<ParkDetailInfo> getParkList() {
        return parkList;
    }

    public String getBagFlowCode() {
        return bagFlowCode;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public long getParkId() {
        return parkId;
    }

    /**
     * Compare this with 1 to tell whether the plate state is normal.
     */
    public int getPlateState() {
        return plateState;
    }
}
