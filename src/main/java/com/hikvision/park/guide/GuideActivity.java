/*
 * Shows the guide layout and, in the same step, stores GUIDE_VERSION in shared preferences under
 * the key "GUIDE_VERSION", so the guide counts as seen once it has been displayed.
 */
package com.hikvision.park.guide;

import android.os.Bundle;

import com.hikvision.common.util.SPUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseActivity;

/**
 * The guide shown above the home screen until it has been seen; seeing it records GUIDE_VERSION,
 * which the start screen compares with its own.
 */
public class GuideActivity extends BaseActivity {

    public static final String GUIDE_VERSION = "1";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        // The write happens when the view is set up, not when the user leaves the guide, so
        // opening it once is enough to record the version.
        SPUtils.put(getApplicationContext(), "GUIDE_VERSION", GUIDE_VERSION);
    }
}
