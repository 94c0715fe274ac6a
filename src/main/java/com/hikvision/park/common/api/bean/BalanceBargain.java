package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * One entry of the balance statement. No screen reads its fields.
 */
public class BalanceBargain extends BaseBean {
}
