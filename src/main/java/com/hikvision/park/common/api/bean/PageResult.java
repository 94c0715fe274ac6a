package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * One page of records of type T. No screen reads its fields.
 */
public class PageResult<T> extends BaseBean {
}
