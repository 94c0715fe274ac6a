/*
 * Drives the permission description screen through its continue button. It checks that the screen
 * asks for three permission groups one after another and finishes only after the last is answered.
 * Each round reads the latest request from the Robolectric shadow and answers it with every
 * permission denied. It then lets the main looper run for 100 ms so the next request can be
 * issued.
 */
package com.hikvision.park.permissiondesc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.hikvision.park.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PermissionDescriptionActivityTest {

    @Test
    public void continueAsksPhoneThenLocationThenStorageAndCloses() {
        PermissionDescriptionActivity activity =
                Robolectric.buildActivity(PermissionDescriptionActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.continue_btn).performClick();
        // Request codes 3, 0 and 4 must arrive in this order, and the activity must stay open
        // between them even though each one is denied.
        for (int expectedCode : new int[]{3, 0, 4}) {
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            assertEquals(expectedCode, request.requestCode);
            assertFalse(activity.isFinishing());
            int[] denied = new int[request.requestedPermissions.length];
            Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(activity.isFinishing());
    }
}
