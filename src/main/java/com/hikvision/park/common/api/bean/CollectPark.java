package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Car park the driver has collected. No screen reads its fields.
 */
public class CollectPark extends BaseBean {
}
