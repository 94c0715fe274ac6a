/*
 * Sets the home layout as its content and does nothing else itself.
 */
package com.hikvision.park.main;

import android.os.Bundle;

import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseActivity;

/**
 * The home screen the start screen opens.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }
}
