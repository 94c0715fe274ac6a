package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Balance amount that can be withdrawn. No screen reads its fields.
 */
public class WithdrawableAmount extends BaseBean {
}
