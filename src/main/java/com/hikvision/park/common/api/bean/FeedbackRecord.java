package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Feedback the driver has sent. No screen reads its fields.
 */
public class FeedbackRecord extends BaseBean {
}
