package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Request parameters of the WeChat car service mini program. No screen reads its fields.
 */
public class WxMiniProgramParams extends BaseBean {
}
