package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Balance recharge packages. No screen reads its fields.
 */
public class RechargePackageInfo extends BaseBean {
}
