/*
 * Read-only wrapper of one String; value stays null when nothing was filled in.
 */
package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Single value answered by the server, such as the address of one of its pages.
 */
public class ValueResult extends BaseBean {

    private String value;

    public String getValue() {
        return value;
    }
}
