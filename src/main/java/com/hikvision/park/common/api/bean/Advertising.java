package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Advertising slot of a city. No screen reads its fields.
 */
public class Advertising extends BaseBean {
}
