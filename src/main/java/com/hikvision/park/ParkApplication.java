/*
 * Sets up Fresco, PlateStore and RoleUtils once per process, before any activity runs;
 * PlateStore's static reads depend on the context stored here, so init must run before they are
 * called.
 */
package com.hikvision.park;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hikvision.park.common.account.PlateStore;
import com.hikvision.park.common.role.RoleUtils;

/**
 * Sets up what every screen needs before the first one opens: Fresco for the drawee views, and
 * the plate store's and the role's context.
 */
public class ParkApplication extends Application {

    @Override
    public void onCreate() {
        // The framework's own setup runs before the app's.
        super.onCreate();
        Fresco.initialize(this);
        PlateStore.init(this);
        RoleUtils.init(this);
    }
}
