/*
 * Screen for resending one invoice to an email address. onCreate takes the invoice from the
 * fragment arguments. onCreateView prefills the invoice's address and wires the send button to the
 * presenter. The presenter answers through showEmailError or onSendSuccess. The invoice must be in
 * place before the view is built, because both the prefill and the click handler read it.
 */
package com.hikvision.park.admininvoice.invoicerecord.sendinvoiceagain;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.common.widget.AdvancedEditText;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.InvoiceInfo;
import com.hikvision.park.common.base.BaseMvpFragment;

public class SendInvoiceAgainFragment extends BaseMvpFragment<SendInvoiceAgainPresenter>
        implements InvoiceAgainContract.SendInvoiceView {

    /**
     * Set once in onCreate and not null afterwards, since onCreate throws instead of leaving it
     * empty or without an id.
     */
    private InvoiceInfo invoiceInfo;

    @Override
    public void showEmailError() {
        ToastUtils.showShortToast(getActivity(), R.string.email_illegal, false);
    }

    @Override
    public void onSendSuccess() {
        ToastUtils.showShortToast(getActivity(), R.string.send_invoice_again_success, true);
        // Goes back from this screen once the resend has been accepted, after the toast.
        requireActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the serializable argument under the key invoiceInfo. A missing invoice or id stops
        // the screen with an exception, so a later send can never carry a null id.
        invoiceInfo = (InvoiceInfo) getArguments().getSerializable("invoiceInfo");
        if (invoiceInfo == null || invoiceInfo.getInvoiceId() == null) {
            throw new RuntimeException("invoice or invoice id is null!");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_send_invoice_again, container, false);
        AdvancedEditText emailEt = rootView.findViewById(R.id.email_address_et);
        Button sendButton = rootView.findViewById(R.id.send_invoice_again_btn);
        // The address is set before the text watcher is attached, so this prefill does not change
        // the send button's enabled state; only later edits do.
        emailEt.setText(invoiceInfo.getEmail());
        emailEt.requestFocus();
        emailEt.setSelection(0);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is trimmed here; the presenter checks its format.
                presenter.sendInvoice(emailEt.getText().toString().trim(),
                    invoiceInfo.getInvoiceId());
            }
        });
        emailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button is enabled exactly when the trimmed text is non-empty, so input of
                // only spaces keeps it disabled.
                if (TextUtils.isEmpty(emailEt.getText().toString().trim())) {
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // do nothing
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.send_invoice_again));
    }

    @Override
    public SendInvoiceAgainPresenter createPresenter() {
        return new SendInvoiceAgainPresenter();
    }
    
    @Override
    public boolean isTitleBarHidden() {
        return false;
    }
}
