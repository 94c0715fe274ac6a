package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Message to the driver. No screen reads its fields.
 */
public class Message extends BaseBean {
}
