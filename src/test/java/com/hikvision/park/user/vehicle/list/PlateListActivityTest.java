/*
 * Runs the plate list screen against the local park server, whose default seed gives the user four
 * plates. It checks managing, choosing and adding plates, and the detail link. The helpers lay the
 * RecyclerView out at a fixed 480 by 1600 so that its rows exist as child views. They wait until
 * both the adapter data and the laid-out rows reach a count, and read a plate back from the
 * server's state to confirm each change reached it.
 */
package com.hikvision.park.user.vehicle.list;

import static android.os.Looper.getMainLooper;
import static com.hikvision.park.ParkServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;
import com.hikvision.park.bag.order.create.BagOrderCreateActivity;
import com.hikvision.park.common.account.PlateStore;
import com.hikvision.park.common.api.bean.PlateInfo;
import com.hikvision.park.common.dialog.ConfirmDialog;
import com.hikvision.park.user.vehicle.detail.VehicleDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import parkserver.ParkServer;

@RunWith(RobolectricTestRunner.class)
public class PlateListActivityTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    private PlateListActivity activity;

    /** Opens the list on the default seed, or on a server with the user's plateType replaced. */
    private void open(Integer plateType, Intent intent) throws Exception {
        // A non-null plateType restarts the server on a changed copy of the default seed; null
        // keeps the server the rule started.
        if (plateType != null) {
            JsonObject seed = ParkServer.defaultSeed();
            seed.getAsJsonObject("user").addProperty("plateType", plateType);
            park.restart(seed);
        }
        // The activity is kept in a field, so calling open again replaces the one that the row
        // helpers read.
        activity = Robolectric.buildActivity(PlateListActivity.class, intent).setup().get();
    }

    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        if (list != null) {
            // Measuring and laying out on every call makes getChildAt return rows for the current
            // data without waiting for a real layout pass.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
        }
        return list;
    }

    /** Waits for the list to show that many plates. */
    private void waitForRows(int plates) throws InterruptedException {
        // Both sizes are checked because data may arrive before rows are laid out. The footer row
        // can make the child count exceed the plate count, hence >=.
        waitFor(() -> list() != null && list().getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData().size() == plates
                && list().getChildCount() >= plates);
    }

    private View row(int position) {
        // Child index equals adapter position only while every row fits in the 1600-pixel height.
        return list().getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private JsonObject serverPlate(long plateId) {
        // Returns null once the plate is gone, which the delete check relies on.
        for (JsonElement plate : (JsonArray) park.server().state("plates")) {
            if (plate.getAsJsonObject().get("plateId").getAsLong() == plateId) {
                return plate.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void managingSetsTheDefaultAndDeletesAfterConfirming() throws Exception {
        open(null, new Intent());
        waitForRows(4);
        // Rows show the number with a separator dot, while PlateStore and results keep the plain
        // number.
        assertEquals("浙A·12345", text(row(0), R.id.plate_num_tv));
        assertEquals("默认车牌", text(row(0), R.id.default_set_chk_tv));
        assertEquals("设为默认", text(row(1), R.id.default_set_chk_tv));

        // Clicking the second row's default label makes plate 2 the default. After the toast, the
        // labels swap, the server marks plate 2, and the store's current plate becomes it.
        row(1).findViewById(R.id.default_set_chk_tv).performClick();
        waitFor(() -> "默认车牌设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设为默认", text(row(0), R.id.default_set_chk_tv));
        assertEquals("默认车牌", text(row(1), R.id.default_set_chk_tv));
        assertEquals(1, serverPlate(2).get("isDefault").getAsInt());
        PlateInfo current = PlateStore.getInstance().getCurrentPlate();
        assertEquals("浙AD67890", current.getPlateNo());

        // A long click on the first row, plate 1, opens a ConfirmDialog in the list fragment's
        // child fragment manager. Its positive button deletes that plate on the server.
        assertTrue(row(0).performLongClick());
        shadowOf(getMainLooper()).idle();
        Fragment listFragment = activity.getSupportFragmentManager().findFragmentById(R.id.ui_container);
        ConfirmDialog dialog = (ConfirmDialog) listFragment.getChildFragmentManager().getFragments().get(0);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "车辆删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitForRows(3);
        assertNull(serverPlate(1));
        assertEquals("浙A·D67890", text(row(0), R.id.plate_num_tv));
    }

    @Test
    public void choosingIgnoresADimmedPlateAndReturnsABagableOne() throws Exception {
        // Choose mode for business type 1 at park 101 dims plates that cannot be used there.
        // need_result true makes a pick finish with a result.
        Intent intent = new Intent().putExtra("choose_mode", true).putExtra("busi_type", 1)
                .putExtra("park_id", 101L).putExtra("need_result", true);
        open(null, intent);
        waitForRows(4);
        // 浙A12345 holds a certificate at this park: dimmed, with its explanation.
        assertEquals(0.5F, row(0).getAlpha(), 0.001F);
        assertEquals("该车牌已在本车场办理包期", text(row(0), R.id.explain_tv));
        // Clicking the dimmed row does nothing, so the activity stays open.
        row(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // The fourth row, 浙A88888, can be chosen and comes back as plate_info with RESULT_OK.
        row(3).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        PlateInfo chosen = (PlateInfo) shadowOf(activity).getResultIntent()
                .getSerializableExtra("plate_info");
        assertEquals("浙A88888", chosen.getPlateNo());
    }

    @Test
    public void choosingForANewApplicationPutsTheOrderExtrasAtTopLevel() throws Exception {
        // With need_result false, a pick opens BagOrderCreateActivity instead of returning.
        Intent intent = new Intent().putExtra("choose_mode", true).putExtra("busi_type", 1)
                .putExtra("park_id", 101L).putExtra("need_result", false);
        open(null, intent);
        waitForRows(4);
        row(3).performClick();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(BagOrderCreateActivity.class.getName(), create.getComponent().getClassName());
        // park_id, order_type and the formatted plate number are read as top-level extras of the
        // intent, beside plate_info.
        assertEquals(101L, create.getLongExtra("park_id", 0));
        assertEquals(1, create.getIntExtra("order_type", 0));
        assertEquals("浙A·88888", create.getStringExtra("format_plate_no"));
        assertEquals("浙A88888",
                ((PlateInfo) create.getSerializableExtra("plate_info")).getPlateNo());
    }

    @Test
    public void theFooterAddsPlatesUpToTheLimit() throws Exception {
        open(null, new Intent());
        waitForRows(4);
        // Position 4, after the four plates, is the footer. Its tip's parent is clicked to open
        // the add form.
        TextView tip = row(4).findViewById(R.id.max_add_count_tip_tv);
        assertEquals("最多可添加5辆车", tip.getText().toString());

        ((View) tip.getParent()).performClick();
        shadowOf(getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.plate_no_et)).setText("浙A66666");
        activity.findViewById(R.id.plate_color_yellow_rb).performClick();
        activity.findViewById(R.id.add_plate_btn).performClick();
        waitFor(() -> "车辆添加成功".equals(ShadowToast.getTextOfLatestToast()));
        waitForRows(5);
        assertEquals("浙A·66666", text(row(4), R.id.plate_num_tv));
        assertEquals(1, serverPlate(5).get("plateColor").getAsInt());
        // With five plates there is no footer.
        assertEquals(5, list().getAdapter().getItemCount());
    }

    @Test
    public void noDetailsBeforeAPlateTypeIsLoaded() {
        // A presenter built with no view and no plate type loaded reports details as disabled.
        assertFalse(new PlateListPresenter(null).isDetailEnabled());
    }

    @Test
    public void theDetailLinkFollowsThePlateType() throws Exception {
        // With plate type 0, the detail link is hidden and a row click starts nothing. With type
        // 1, it shows, and a click opens VehicleDetailActivity with the row's plate id, 2 for the
        // second row.
        open(0, new Intent());
        waitForRows(4);
        assertTrue(row(0).findViewById(R.id.detail_tv).getVisibility() != View.VISIBLE);
        row(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Restarts the server on the new seed and builds a second activity, which the row helpers
        // then use.
        open(1, new Intent());
        waitForRows(4);
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.detail_tv).getVisibility());
        row(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VehicleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2L, detail.getLongExtra("plate_id", 0));
        // Built from the same intent, the detail screen must load the plate's formatted number
        // from the server.
        VehicleDetailActivity detailActivity =
                Robolectric.buildActivity(VehicleDetailActivity.class, detail).setup().get();
        TextView plateNo = detailActivity.findViewById(R.id.plate_num_tv);
        waitFor(() -> "浙A·D67890".equals(plateNo.getText().toString()));
    }
}
