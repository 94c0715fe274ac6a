package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * News item. No screen reads its fields.
 */
public class CfNews extends BaseBean {
}
