package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Appeal against a parking order. No screen reads its fields.
 */
public class ParkOrderAppeal extends BaseBean {
}
