/*
 * Holds the user's plates and the list's plateType. setPlates replaces the list with whatever it
 * is given, so after setPlates(null), getPlates returns null.
 */
package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;
import com.hikvision.park.common.api.bean.PlateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's plates, and the list's plateType (1 = the plates have a detail page). The list is
 * empty, not null, when there are none.
 */
public class PlateListResult extends BaseBean {

    /**
     * A boxed Integer, so it is null when absent; assigning it to an int then throws a
     * NullPointerException.
     */
    private Integer plateType;

    private List<PlateInfo> plates = new ArrayList<>();

    public Integer getPlateType() {
        return plateType;
    }

    public List<PlateInfo> getPlates() {
        return plates;
    }

    public void setPlates(List<PlateInfo> plates) {
        this.plates = plates;
    }
}
