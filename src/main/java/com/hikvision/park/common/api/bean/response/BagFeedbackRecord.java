package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Feedback about a bag. No screen reads its fields.
 */
public class BagFeedbackRecord extends BaseBean {
}
