package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Result of an account check. No screen reads its fields.
 */
public class CheckAccountResult extends BaseBean {
}
