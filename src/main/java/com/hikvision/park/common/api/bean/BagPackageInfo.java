/*
 * Holds the answer to a package list request; getters return the fields themselves.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The bag packages of a park or a certificate, with the server time they were listed at. The list
 * is empty, not null, when the answer has none.
 */
public class BagPackageInfo extends BaseBean {

    /**
     * Server time, in milliseconds.
     */
    private long currentTime;

    /**
     * The getter returns this same list, so changes callers make to it show up here.
     */
    private List<BagPackageItem> packageList = new ArrayList<>();

    /**
     * Milliseconds, as the field says; BagPackageItem's currentTime holds the same kind of value.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    public List<BagPackageItem> getPackageList() {
        return packageList;
    }
}
