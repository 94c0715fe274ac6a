/*
 * Shows a permission explanation screen. When the user continues, it runs three permission checks
 * one after another and then closes. The result of each step is handled after a short delay on the
 * activity's handler, whether it comes from the PermissionUtils listener or from
 * onRequestPermissionsResult. The request code of that result picks the next check. Every pause
 * stores false under IS_FIRST_OPEN_APP.
 */
package com.hikvision.park.permissiondesc;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hikvision.common.util.PermissionUtils;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseActivity;

public class PermissionDescriptionActivity extends BaseActivity {

    /**
     * Created on the thread that constructs the activity, so the delayed steps run on that
     * thread's looper.
     */
    private Handler handler = new Handler();

    // 按请求码依次进行下一步权限检查: 3 -> 0 -> 4 -> 结束
    private PermissionUtils.OnPermissionStateListener permissionListener = (requestCode, permissions) -> {
        // Waits 50 ms before the next step. For example, code 3 finishing leads to the check with
        // code 0.
        handler.postDelayed(() -> {
            switch (requestCode) {
                case 0:
                    checkStoragePermission();
                    break;
                case 3:
                    checkLocationPermission();
                    break;
                case 4:
                    exitApp();
                default:
                    break;
            }
        }, 50);
    };

    private void checkPhonePermission() {
        PermissionUtils.checkPermissionStatus(this, 3,
                permissionListener);
    }

    private void checkLocationPermission() {
        PermissionUtils.checkPermissionStatus(this, 0,
                permissionListener);
    }

    private void checkStoragePermission() {
        PermissionUtils.checkPermissionStatus(this, 4,
                permissionListener);
    }

    private void exitApp() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_perimission_description);

        ((TextView) findViewById(R.id.permission_desc_tv)).setText(
                getString(R.string.permission_desc, getString(R.string.app_name)));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    public void continues(View view) {
        // The (View) parameter fits a layout onClick attribute. This starts the chain at request
        // code 3.
        checkPhonePermission();
    }

    /**
     * Closes the screen without running any permission check.
     */
    public void leapfrog(View view) {
        finish();
    }

    /**
     * An empty override with no super call, so the back key is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when finish() closes the activity.
        SPUtils.put(getApplicationContext(), "IS_FIRST_OPEN_APP", false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Follows the same chain as the listener but with a 100 ms delay, so results from the
        // system dialog keep the same order of checks.
        handler.postDelayed(() -> {
            switch (requestCode) {
                case 0:
                    checkStoragePermission();
                    break;
                case 3:
                    checkLocationPermission();
                    break;
                case 4:
                    exitApp();
                    break;
                default:
                    break;
            }
        }, 100);
    }
}
