/*
 * Hosts the payment record fragment in a common container layout and passes the intent's "bundle"
 * extra on as the fragment's arguments.
 */
package com.hikvision.park.park.payrecord;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseActivity;

/**
 * @desc 缴费记录activity
 */
public class PayRecordActivity extends BaseActivity {


    private PayRecordFragment payRecordFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        // Adds the fragment created in initData, so initData has to run before initView.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), payRecordFragment, R.id.ui_container);
    }

    @Override
    protected void initData() {
        payRecordFragment = new PayRecordFragment();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        payRecordFragment.setArguments(bundle);
    }

    @Override
    protected void initListener() {

    }
}
