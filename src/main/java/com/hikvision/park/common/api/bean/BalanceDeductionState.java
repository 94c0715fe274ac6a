package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Balance deduction switch state. No screen reads its fields.
 */
public class BalanceDeductionState extends BaseBean {
}
