package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Unpaid parking bill. No screen reads its fields.
 */
public class ArrearsRecord extends BaseBean {
}
