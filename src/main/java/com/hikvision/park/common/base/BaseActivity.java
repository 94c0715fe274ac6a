/*
 * Subclasses override the empty hooks they need and can turn off the title bar shadow through
 * isTitleBarEnabled. A back press is first offered to each visible BaseFragment. Only when none of
 * them takes it does the default handling run, which pops the fragment back stack or finishes the
 * screen.
 */
package com.hikvision.park.common.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens. onCreate runs the hooks in this order: initParams (intent extras),
 * initData (data and fragments), initView (content view), initListener.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        // Elevation 0 removes the shadow under the action bar; a screen without an action bar is
        // left as it is.
        if (!isTitleBarEnabled() && actionBar != null) {
            actionBar.setElevation(0);
        }
        // initParams runs first so the intent extras are ready for initData, and the view is built
        // after the data so initView can use both.
        initParams();
        initData();
        // savedInstanceState is passed straight through; it is null on a fresh start.
        initView(savedInstanceState);
        initListener();
    }

    protected void initParams() {
    }

    protected void initData() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    /**
     * @return false when the screen's own top part continues the title bar (no shadow between them)
     */
    protected boolean isTitleBarEnabled() {
        return true;
    }

    /**
     * Forwards to setTitle, which shows the text in the action bar.
     */
    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    /**
     * @return true when the back press is consumed. By default a visible fragment may consume it.
     */
    protected boolean handleBackPress() {
        // Asks the fragments one by one and stops at the first that consumes the press; hidden
        // fragments and fragments that are not BaseFragments are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible()
                    && ((BaseFragment) fragment).handleBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when no fragment consumed the press.
        if (!handleBackPress()) {
            super.onBackPressed();
        }
    }
}
