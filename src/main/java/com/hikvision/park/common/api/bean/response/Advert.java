package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Advert from the server. No screen reads its fields.
 */
public class Advert extends BaseBean {
}
