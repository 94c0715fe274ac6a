package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Version of the privacy policy. No screen reads its fields.
 */
public class PrivacyPolicyVersion extends BaseBean {
}
