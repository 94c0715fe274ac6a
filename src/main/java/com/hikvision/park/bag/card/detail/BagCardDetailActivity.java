/*
 * Hosts the monthly package detail screen. It puts a BagCardDetailFragment into the common
 * single-container layout and passes this activity's intent extras to the fragment as its
 * arguments.
 */
package com.hikvision.park.bag.card.detail;

import android.os.Bundle;

import com.hikvision.common.util.ActivityUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseActivity;

/**
 * @ClassName BagCardDetailActivity.java
 * @Description 收费包月详情界面
 */
public class BagCardDetailActivity extends BaseActivity {

  private BagCardDetailFragment detailFragment;

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_common);
    // detailFragment is created only in initData, so this step relies on the base class calling
    // initData before initView. Otherwise a null fragment would be added.
    ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
        detailFragment, R.id.ui_container);
  }

  @Override
  protected void initListener() {

  }

  @Override
  protected void initData() {
    detailFragment = new BagCardDetailFragment();
    Bundle bundle = getIntent().getExtras();
    detailFragment.setArguments(bundle);
  }
}
