package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Preview of cancelling a bag. No screen reads its fields.
 */
public class BagCancelPreview extends BaseBean {
}
