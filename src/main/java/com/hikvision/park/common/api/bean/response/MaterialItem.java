/*
 * The template fields are read-only. Only picUrl has a setter, so it is the one field a screen
 * fills in, after an upload answers with the picture's url.
 */
package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * One application material: a template item (name, whether it is required, an example picture)
 * and the picture uploaded for it. An upload answers with the uploaded picture's picUrl.
 */
public class MaterialItem extends BaseBean {

    /**
     * A Long, so it is null when the item has no id.
     */
    private Long materialId;

    private String name;

    /**
     * 1 必填, 2 选填
     */
    private int requiredType;

    private String picUrl;

    /**
     * 示例图片
     */
    private String exampleUrl;

    public Long getMaterialId() {
        return materialId;
    }

    public String getName() {
        return name;
    }

    /**
     * Compare this with 1 (required) or 2 (optional); it is 0 when unset.
     */
    public int getRequiredType() {
        return requiredType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Until this is called, picUrl is null or keeps the value the item was built with.
     */
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getExampleUrl() {
        return exampleUrl;
    }
}
