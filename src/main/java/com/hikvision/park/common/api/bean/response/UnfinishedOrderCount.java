package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Number of unfinished parking orders. No screen reads its fields.
 */
public class UnfinishedOrderCount extends BaseBean {
}
