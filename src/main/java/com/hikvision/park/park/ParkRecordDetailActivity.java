/*
 * Hosts the park record detail fragment in the layout's ui_container, handing it the Bundle
 * carried under the intent's "bundle" extra.
 */
package com.hikvision.park.park;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseActivity;

public class ParkRecordDetailActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_park_record_detail);
        // getBundleExtra returns null when the extra is absent, so the fragment may then start
        // with no arguments.
        Bundle args = getIntent().getBundleExtra("bundle");
        Fragment fragment = new ParkRecordDetailFragment();
        // Arguments are set before the fragment is added, since a fragment's arguments cannot be
        // changed once its state is saved.
        fragment.setArguments(args);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                fragment, R.id.ui_container);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }


}
