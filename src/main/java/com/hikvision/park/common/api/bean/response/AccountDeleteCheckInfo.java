package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Checks made before an account is deleted. No screen reads its fields.
 */
public class AccountDeleteCheckInfo extends BaseBean {
}
