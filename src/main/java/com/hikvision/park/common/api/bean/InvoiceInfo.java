/*
 * Holds one issued invoice and the email it went to. Both fields have setters, so an instance can
 * also be filled in by the app, not only read from an answer.
 */
package com.hikvision.park.common.api.bean;

import com.cloud.api.bean.BaseBean;

/**
 * An invoice the driver has been issued, with the email address it was sent to.
 */
public class InvoiceInfo extends BaseBean {

    /**
     * Identifies the invoice.
     */
    private String invoiceId;

    /**
     * 接收发票的邮箱
     */
    private String email;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getEmail() {
        return email;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
