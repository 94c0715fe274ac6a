package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * Parking bill an invoice can be made for. No screen reads its fields.
 */
public class InvoiceableParkingBill extends BaseBean {
}
