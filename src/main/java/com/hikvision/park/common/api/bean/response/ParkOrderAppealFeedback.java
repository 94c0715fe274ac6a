package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Appeal record used for feedback. No screen reads its fields.
 */
public class ParkOrderAppealFeedback extends BaseBean {
}
