/*
 * Immutable: both fields are final, set only by the constructor, and have no getters. Neither is
 * checked for null or format.
 */
package com.hikvision.park.common.api.bean.request;

import com.cloud.api.bean.BaseBean;

/**
 * Asks the server to send an issued invoice again, to the given email address.
 */
public class InvoiceResendRequest extends BaseBean {

    private final String invoiceId;

    private final String email;

    public InvoiceResendRequest(String invoiceId, String email) {
        this.invoiceId = invoiceId;
        this.email = email;
    }
}
