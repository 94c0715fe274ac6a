/*
 * Confirmation screen shown after a bag material commit; it only shows its layout and title, and
 * done closes it.
 */
package com.hikvision.park.bag.apply;

import android.os.Bundle;
import android.view.View;

import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseActivity;
import com.hikvision.park.databinding.ActivityCommitSuccessBinding;

public class CommitSuccessActivity extends BaseActivity {
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCommitSuccessBinding binding = ActivityCommitSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.bag_material_apply));
    }

    @Override
    protected void initData() {

    }


    /**
     * 完成
     */
    public void done(View view) {
        // Closes the screen. BagApplyActivity finished itself before opening this one, so the form
        // is not returned to.
        finish();
    }

}
