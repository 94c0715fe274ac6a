/*
 * Hosts the plate list screen by passing the launching intent's extras to a new PlateListFragment
 * as its arguments and placing that fragment in the ui_container view.
 */
package com.hikvision.park.user.vehicle.list;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseActivity;

public class PlateListActivity extends BaseActivity {

    private PlateListFragment plateListFragment;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plate_list);
        // The fragment added here is the one initData creates, so initData must have run before
        // this call.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                plateListFragment, R.id.ui_container);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        plateListFragment = new PlateListFragment();
        plateListFragment.setArguments(extras);
    }
}
