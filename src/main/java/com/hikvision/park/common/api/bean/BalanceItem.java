package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * One item of the balance info list. No screen reads its fields.
 */
public class BalanceItem extends BaseBean {
}
