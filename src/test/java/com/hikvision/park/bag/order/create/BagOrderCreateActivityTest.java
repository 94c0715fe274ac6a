/*
 * Tests of the screen where a bag package is chosen for a plate, then either sent for audit with
 * materials or paid. open and plate are public helpers that build the screen for a park and a
 * plate and wait for its packages. The materials flow reuses pickPicture on a BagApplyActivity
 * built from the intent this screen started. opened drains the started-activity queue until it
 * finds a given screen. Each test stores its controller so tearDown can destroy it.
 */
package com.hikvision.park.bag.order.create;

import static com.hikvision.park.ParkServerRule.waitFor;
import static com.hikvision.park.bag.apply.BagApplyActivityTest.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;
import com.hikvision.park.bag.apply.BagApplyActivity;
import com.hikvision.park.bag.apply.CommitSuccessActivity;
import com.hikvision.park.common.api.bean.PlateBagInfo;
import com.hikvision.park.common.dialog.PayDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import parkserver.ParkServer;

@RunWith(RobolectricTestRunner.class)
public class BagOrderCreateActivityTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    private ActivityController<BagOrderCreateActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Opens the screen for a park and a normal plate, and waits for the packages.
     */
    public static ActivityController<BagOrderCreateActivity> open(
            long parkId, String parkName, PlateBagInfo plate) throws Exception {
        // The formatted plate number is taken from the plate itself, which plate() sets equal to
        // the raw number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BagOrderCreateActivity.class)
                .putExtra("park_id", parkId).putExtra("park_name", parkName)
                .putExtra("park_addr", "杭州").putExtra("plate_info", plate)
                .putExtra("format_plate_no", plate.getFormatPlateNo());
        ActivityController<BagOrderCreateActivity> controller =
                Robolectric.buildActivity(BagOrderCreateActivity.class, intent).setup();
        RecyclerView packages = controller.get().findViewById(R.id.rv_package);
        // Packages come from the server, so the list is empty until their answer is delivered.
        waitFor(() -> packages.getAdapter() != null && packages.getChildCount() > 0);
        return controller;
    }

    /**
     * Takes the started activities (the app's, and the pickers it asked for) up to the given one.
     */
    private static boolean opened(Class<?> screen) {
        Intent next;
        // The application's shadow sees activities started by any activity, including the picker
        // intents from the materials screen. Each intent taken that doesn't match is discarded,
        // and implicit intents with no component are skipped.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static PlateBagInfo plate(String plateNo, int plateColor) {
        PlateBagInfo plate = new PlateBagInfo();
        plate.setPlateNo(plateNo);
        plate.setFormatPlateNo(plateNo);
        plate.setPlateColor(plateColor);
        // Every plate made here has plate state 1 unless a test changes it, as the pay test does.
        plate.setPlateState(1);
        return plate;
    }

    @Test
    public void theApplicationIsSentWithItsPackageAndMaterials() throws Exception {
        controller = open(101, "西湖文化广场停车场", plate("浙A88888", 0));
        BagOrderCreateActivity activity = controller.get();
        TextView allParking = activity.findViewById(R.id.tv_associated_parking_num);
        // The count of associated parks comes in separately from the packages, so it has its own
        // wait.
        waitFor(() -> allParking.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.all_parking_num_d, 2), allParking.getText().toString());
        assertEquals("浙A88888", ((TextView) activity.findViewById(R.id.tv_plate_num)).getText().toString());
        Button submit = activity.findViewById(R.id.btn_submit_audit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        // Submit stays disabled until materials are supplied.
        assertFalse(submit.isEnabled());

        // The materials entry starts BagApplyActivity for result. The test builds that activity
        // from the captured intent, fills both required groups, commits, and hands its result
        // intent back.
        activity.findViewById(R.id.tv_apply_data_state).performClick();
        ShadowActivity.IntentForResult materials = shadowOf(activity).getNextStartedActivityForResult();
        ActivityController<BagApplyActivity> apply =
                Robolectric.buildActivity(BagApplyActivity.class, materials.intent).setup();
        pickPicture(apply.get(), 0, 0);
        pickPicture(apply.get(), 1, 0);
        apply.get().findViewById(R.id.btn_commit).performClick();
        shadowOf(activity).receiveResult(materials.intent, Activity.RESULT_OK,
                shadowOf(apply.get()).getResultIntent());
        apply.pause().stop().destroy();
        assertTrue(submit.isEnabled());

        submit.performClick();
        // waitFor calls opened on each round, so intents started in between are drained until the
        // success screen shows up.
        waitFor(() -> opened(CommitSuccessActivity.class));
        JsonArray applications = park.server().state("applications").getAsJsonArray();
        // The last entry is read, since the seed may already hold earlier applications.
        JsonObject application = applications.get(applications.size() - 1).getAsJsonObject();
        assertEquals(101, application.get("parkId").getAsLong());
        assertEquals("浙A88888", application.get("plateNo").getAsString());
        // No package was clicked, so package 11 is the one the screen chose on its own for park
        // 101.
        assertEquals(11, application.get("packageId").getAsLong());
        // Two materials, one for each picture picked.
        assertEquals(2, application.getAsJsonArray("materials").size());
    }

    @Test
    public void aFreePackageHidesTheMaterialsEntry() throws Exception {
        controller = open(103, "黄龙体育中心停车场", plate("浙A12345", 0));
        BagOrderCreateActivity activity = controller.get();
        View materials = activity.findViewById(R.id.ll_apply_data);
        assertEquals(View.VISIBLE, materials.getVisibility());
        RecyclerView packages = activity.findViewById(R.id.rv_package);
        // Choosing the package in the second row hides both the materials entry and the submit
        // button.
        packages.getChildAt(1).performClick();
        assertEquals(View.GONE, materials.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_submit_audit).getVisibility());
    }

    @Test
    public void aNewPlateClearsThePackageAndPictures() throws Exception {
        controller = open(101, "西湖文化广场停车场", plate("浙A12345", 0));
        BagOrderCreateActivity activity = controller.get();
        // A list holding one empty MaterialItem under pics is enough for the screen to count
        // materials as supplied, which enables submit.
        Intent pics = new Intent().putExtra("pics", new java.util.ArrayList<>(java.util.Collections
                .singletonList(new com.hikvision.park.common.api.bean.response.MaterialItem())));
        activity.findViewById(R.id.tv_apply_data_state).performClick();
        ShadowActivity.IntentForResult materials = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(materials.intent, Activity.RESULT_OK, pics);
        Button submit = activity.findViewById(R.id.btn_submit_audit);
        assertTrue(submit.isEnabled());

        // A new-energy plate: the package and pictures are dropped and its own packages load.
        activity.findViewById(R.id.tv_plate_num).performClick();
        // The plate chooser runs for result. Returning a colour-5 plate resets the chosen package
        // and the pictures.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra("plate_info", plate("浙AD67890", 5)));
        assertFalse(submit.isEnabled());
        TextView applyData = activity.findViewById(R.id.tv_apply_data_state);
        assertEquals(activity.getString(R.string.please_add_apply_data), applyData.getText().toString());
        // New pictures, added while its packages load.
        shadowOf(activity).receiveResult(materials.intent, Activity.RESULT_OK, pics);
        RecyclerView packages = activity.findViewById(R.id.rv_package);
        // Both counts are needed: the adapter holds one package, and one bound row can be read.
        waitFor(() -> packages.getAdapter().getItemCount() == 1 && packages.getChildCount() == 1);
        CheckBox chosen = packages.getChildAt(0).findViewById(R.id.cb_package_item);
        assertEquals("新能源月卡", chosen.getText().toString());
        assertTrue(chosen.isChecked());
        // Its price was posted: the materials entry and the submit button are shown again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_apply_data).getVisibility());
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertTrue(submit.isEnabled());
    }

    @Test
    public void payOpensWhileTheParkListFails() throws Exception {
        // The park list of park 101 answers an error: its bag group can't be read.
        JsonObject seed = ParkServer.defaultSeed();
        // Replacing bagGroup with an empty object is what makes the park list answer with an
        // error.
        seed.getAsJsonArray("parks").get(0).getAsJsonObject().add("bagGroup", new JsonObject());
        park.restart(seed);
        PlateBagInfo plate = plate("浙B54321", 1);
        // With plate state 2 the test waits for the pay method list and presses pay, expecting a
        // PayDialog even though the park list failed.
        plate.setPlateState(2);
        controller = open(101, "西湖文化广场停车场", plate);
        BagOrderCreateActivity activity = controller.get();
        // The pay method list may not exist until its part of the screen is added, so the null
        // check comes first.
        waitFor(() -> activity.findViewById(R.id.rv_pay_method) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_pay_method)).getAdapter() != null);
        activity.findViewById(R.id.btn_pay).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
    }

    @Test
    public void aCertificateExtensionShowsOneFixedPeriod() throws Exception {
        // An extension opens from a certificate id and order type 2 alone, with no park or plate
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BagOrderCreateActivity.class)
                .putExtra("cert_id", 501L).putExtra("order_type", 2);
        controller = Robolectric.buildActivity(BagOrderCreateActivity.class, intent).setup();
        BagOrderCreateActivity activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.container_bottom_pay_fragment).getVisibility() == View.VISIBLE);
        // The bottom pay container showing marks the load. Running pending transactions attaches
        // the package fragment's view before its children are counted.
        activity.getSupportFragmentManager().executePendingTransactions();
        ViewGroup container = activity.findViewById(R.id.container_bag_package_choose_fragment);
        // One child means a single fixed period is shown, not a list of packages.
        assertEquals(1, container.getChildCount());
        assertEquals("2024-05-15", ((TextView) container.findViewById(R.id.tv_end_time)).getText().toString());
        // Type 2 has no list to reload: back closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
