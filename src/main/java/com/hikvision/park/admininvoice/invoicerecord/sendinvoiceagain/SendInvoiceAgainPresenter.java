/*
 * Validates the address and, if it passes, sends the resend request. The view hears back through
 * showEmailError for a bad address or through onSendSuccess once the request succeeds.
 */
package com.hikvision.park.admininvoice.invoicerecord.sendinvoiceagain;

import android.util.Patterns;

import com.hikvision.park.common.base.BasePresenter;

/**
 * Description: 发票补发页面的 presenter
 *
 */
public class SendInvoiceAgainPresenter extends BasePresenter<InvoiceAgainContract.SendInvoiceView>
    implements InvoiceAgainContract.SendInvoiceActions {

    @Override
    public void sendInvoice(String email, String invoiceId) {
        // A malformed address is refused here, before any request is made.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getView().showEmailError();
            return;
        }
        // The API takes the invoice id first and the email second, the reverse of sendInvoice's
        // parameters.
        request(api.resendInvoice(invoiceId, email), bean -> getView().onSendSuccess());
    }

    @Override
    protected void detachView() {
        super.detachView();
    }

    @Override
    protected void attachView(InvoiceAgainContract.SendInvoiceView view) {
        super.attachView(view);
    }
}
