package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Monitoring device of a car park. No screen reads its fields.
 */
public class MonitorInfo extends BaseBean {
}
