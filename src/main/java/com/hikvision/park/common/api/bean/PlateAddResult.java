/*
 * Read-only response holder: only a getter exists, so callers just read plateId.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Result of adding a plate: the id the server gave it.
 */
public class PlateAddResult extends BaseBean {

    /**
     * A Long, so it stays null when the answer carries no id.
     */
    private Long plateId;

    public Long getPlateId() {
        return plateId;
    }
}
