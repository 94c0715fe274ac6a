package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Feedback that is neither about parking nor about a bag. No screen reads its fields.
 */
public class OtherFeedbackRecord extends BaseBean {
}
