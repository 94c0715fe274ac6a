package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Third-party account bound to the driver. No screen reads its fields.
 */
public class AuthInfo extends BaseBean {
}
