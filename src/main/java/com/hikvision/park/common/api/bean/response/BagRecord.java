package com.hikvision.park.common.api.bean.response;

import com.cloud.api.bean.BaseBean;

/**
 * Bag record of the driver. No screen reads its fields.
 */
public class BagRecord extends BaseBean {
}
