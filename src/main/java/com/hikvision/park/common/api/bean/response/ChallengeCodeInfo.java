package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Challenge code for signing in. No screen reads its fields.
 */
public class ChallengeCodeInfo extends BaseBean {
}
