/*
 * Carries one plate id and has only a setter; a null Long is stored as given.
 */
package com.hikvision.park.common.api.bean.request;

import com.cloud.api.bean.BaseBean;

/**
 * The plate to make the user's default.
 */
public class DefaultPlateRequest extends BaseBean {

    private Long plateId;

    public void setPlateId(Long plateId) {
        this.plateId = plateId;
    }
}
