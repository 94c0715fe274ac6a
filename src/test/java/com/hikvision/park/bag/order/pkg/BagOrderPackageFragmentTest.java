/*
 * Tests the package list of the bag-order creation screen against the ParkServerRule server. Each
 * test opens the screen for park 101 and one plate, looks up the rv_package list, and drives it by
 * clicking its laid-out rows. The tests cover the initial selection and period, the row that
 * expands the list, a package that only shows a tip, the back key, and a tap made while a newly
 * picked plate's packages are loading. tearDown destroys the controller so that no screen outlives
 * its test.
 */
package com.hikvision.park.bag.order.pkg;

import static com.hikvision.park.ParkServerRule.waitFor;
import static com.hikvision.park.bag.order.create.BagOrderCreateActivityTest.open;
import static com.hikvision.park.bag.order.create.BagOrderCreateActivityTest.plate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;
import com.hikvision.park.bag.order.create.BagOrderCreateActivity;
import com.hikvision.park.common.adapter.MultiItemTypeAdapter;
import com.hikvision.park.common.api.bean.BagPackageItem;
import com.hikvision.park.common.model.CheckedItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The tall h2000dp screen lets the RecyclerView lay out every row, because getChildAt only reaches
 * rows that have been laid out and the tests click indexes up to 5.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BagOrderPackageFragmentTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    private ActivityController<BagOrderCreateActivity> controller;
    private RecyclerView packages;

    @Before
    public void setUp() throws Exception {
        // open and plate come from BagOrderCreateActivityTest, and the tests read rv_package
        // children as soon as setUp returns.
        controller = open(101, "西湖文化广场停车场", plate("浙A12345", 0));
        packages = controller.get().findViewById(R.id.rv_package);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sevenPackagesShowFiveAndViewMoreUntilExpanded() throws Exception {
        List<CheckedItem<BagPackageItem, Boolean>> items =
                ((MultiItemTypeAdapter<CheckedItem<BagPackageItem, Boolean>>) packages.getAdapter()).getData();
        // Before expansion the adapter data holds six entries, and the sixth is the row clicked
        // below.
        assertEquals(6, items.size());
        CheckBox first = packages.getChildAt(0).findViewById(R.id.cb_package_item);
        assertEquals("月卡", first.getText().toString());
        assertTrue(first.isChecked());
        // The first package's period shows; its in-dates differ, so the start date can be picked.
        TextView start = controller.get().findViewById(R.id.tv_start_time);
        assertEquals(items.get(0).getItem().getStartTime(), start.getText().toString());
        assertEquals(items.get(0).getItem().getEndTime(),
                ((TextView) controller.get().findViewById(R.id.tv_end_time)).getText().toString());
        // Because the package's in-dates differ, the start date must stay clickable.
        assertTrue(start.isClickable());

        // Clicking index 5 grows the same data list from 6 to 7 entries with 年卡 last, so that row
        // loads the remaining packages in place.
        packages.getChildAt(5).performClick();
        assertEquals(7, items.size());
        assertEquals("年卡", items.get(6).getItem().getPackageName());
    }

    @Test
    public void aDisabledPackageShowsItsTipAndStaysUnselected() throws Exception {
        CheckBox halfYear = packages.getChildAt(4).findViewById(R.id.cb_package_item);
        assertEquals("半年卡", halfYear.getText().toString());
        packages.getChildAt(4).performClick();
        // The disabled package gives only a toast. The selection stays on the first package, which
        // is the row that was checked at setup.
        assertEquals("半年卡名额已满", ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBox) packages.getChildAt(0).findViewById(R.id.cb_package_item)).isChecked());
    }

    @Test
    public void backClosesTheScreenOnceThePackagesShow() {
        // No confirmation step runs here, so a single back press after the packages show must
        // finish the activity.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aTapWhileANewPlatesPackagesLoadIsIgnored() throws Exception {
        BagOrderCreateActivity activity = controller.get();
        // Tapping the plate starts a picker for a result. receiveResult then hands back 浙AD67890
        // as if the picker had returned RESULT_OK.
        activity.findViewById(R.id.tv_plate_num).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("plate_info", plate("浙AD67890", 5)));
        // This click hits a row of the old plate's list before the new list arrives. The wait then
        // requires the new list to have one entry and one child, and that entry must still be
        // checked, which shows the stale tap changed nothing.
        packages.getChildAt(1).performClick();
        waitFor(() -> packages.getAdapter().getItemCount() == 1 && packages.getChildCount() == 1);
        assertTrue(((CheckBox) packages.getChildAt(0).findViewById(R.id.cb_package_item)).isChecked());
    }
}
