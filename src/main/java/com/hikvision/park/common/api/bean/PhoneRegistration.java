package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Whether a phone number is registered. No screen reads its fields.
 */
public class PhoneRegistration extends BaseBean {
}
