package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Coupon the driver can use. No screen reads its fields.
 */
public class UsableCoupon extends BaseBean {
}
