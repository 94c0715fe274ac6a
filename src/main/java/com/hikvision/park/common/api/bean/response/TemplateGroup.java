/*
 * Read-only group made of a title and its materials. getMaterials returns the live list, so
 * editing that list changes the group itself.
 */
package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of the materials a park's bag application asks for. The list is empty, not
 * null, when the answer has none.
 */
public class TemplateGroup extends BaseBean {

    private String title;

    private List<MaterialItem> materials = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<MaterialItem> getMaterials() {
        return materials;
    }
}
