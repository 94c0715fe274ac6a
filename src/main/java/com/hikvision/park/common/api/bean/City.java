package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * City of the city list. No screen reads its fields.
 */
public class City extends BaseBean {
}
