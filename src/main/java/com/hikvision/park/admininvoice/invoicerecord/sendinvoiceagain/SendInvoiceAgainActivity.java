/*
 * Shows SendInvoiceAgainFragment inside the shared activity_common layout.
 */
package com.hikvision.park.admininvoice.invoicerecord.sendinvoiceagain;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseActivity;

/**
 * @desc 补发发票activity
 * Hosts SendInvoiceAgainFragment; the intent's extras (with "invoiceInfo") become its arguments.
 */
public class SendInvoiceAgainActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // activity_common must contain ui_container, which the fragment is added into.
        setContentView(R.layout.activity_common);
        SendInvoiceAgainFragment fragment = new SendInvoiceAgainFragment();
        // All extras go across unchanged, so the fragment reads exactly what the caller put in.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.ui_container);
    }
}
