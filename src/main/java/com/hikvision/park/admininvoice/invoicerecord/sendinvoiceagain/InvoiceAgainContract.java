/*
 * Pairs the view and action roles for resending an invoice: the action takes an email and an
 * invoice id, and the view gets error or success callbacks.
 */
package com.hikvision.park.admininvoice.invoicerecord.sendinvoiceagain;

import com.hikvision.park.common.base.IBaseView;

/**
 * Description: 补发发票页面mvp约定接口
 *
 */
public class InvoiceAgainContract {

    interface SendInvoiceView extends IBaseView{

        void showEmailError();
        void onSendSuccess();

    }

    interface SendInvoiceActions{

        /**
         * 发送发票
         * @param email
         * @param invoiceId
         */
        void sendInvoice(String email, String invoiceId);

    }


}
