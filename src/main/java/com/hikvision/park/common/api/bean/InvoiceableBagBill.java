package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Bag bill an invoice can be made for. No screen reads its fields.
 */
public class InvoiceableBagBill extends BaseBean {
}
