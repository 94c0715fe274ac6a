/*
 * Tests of the bag certificate detail screen against the park server rule, using seeded
 * certificates 501, which the user owns, and 502, which they do not. The owner test follows the
 * detail screen through to the application page and then to the materials screen. It ends by
 * closing that page through the event bus. The last test edits the seed so one certificate covers
 * four parks, which exercises folding the park list. open waits until the detail answer fills the
 * name and code. count and text read values from the views without any layout.
 */
package com.hikvision.park.bag.card.detail;

import static com.hikvision.park.ParkServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;
import com.hikvision.park.bag.apply.BagApplyActivity;
import com.hikvision.park.bag.apply.applyinfo.BagApplyInfoActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import parkserver.ParkServer;

@RunWith(RobolectricTestRunner.class)
public class BagCardDetailActivityTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    /**
     * The certificate id is the only extra; everything else shown comes from the server's answer
     * for that id.
     */
    private BagCardDetailActivity open(long certId) throws Exception {
        BagCardDetailActivity activity = Robolectric.buildActivity(BagCardDetailActivity.class,
                new Intent().putExtra("cert_id", certId)).setup().get();
        TextView tvBagName = activity.findViewById(R.id.tv_bag_name);
        TextView tvCertCode = activity.findViewById(R.id.tv_cert_code);
        // Both fields are filled only from the detail answer, so waiting for them means the page
        // data has been delivered.
        waitFor(() -> tvBagName.length() > 0 && tvCertCode.length() > 0);
        return activity;
    }

    private static int count(View recyclerView) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) recyclerView).getAdapter();
        // Reading the adapter's item count rather than the child count makes this hold before
        // layout, and it gives 0 before an adapter is set.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerSeesTheCertificateItsBillsAndItsApplication() throws Exception {
        BagCardDetailActivity activity = open(501);
        RecyclerView rvBills = activity.findViewById(R.id.rv_bill_records);
        // The bills are a separate request; cert 501 has three seeded records.
        waitFor(() -> count(rvBills) == 3);

        assertEquals("证件编号：BZ20240101001", text(activity.getWindow().getDecorView(), R.id.tv_cert_code));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_multi_plate).getVisibility());
        assertEquals(2, count(activity.findViewById(R.id.rv_plate_nos)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_multi_parking).getVisibility());
        assertEquals(2, count(activity.findViewById(R.id.rv_parking_names)));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_more_parking).getVisibility());
        assertEquals("月卡", text(activity.getWindow().getDecorView(), R.id.tv_bag_name));
        assertEquals("全天不限次进出", text(activity.getWindow().getDecorView(), R.id.tv_bag_desc));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_not_owner_hint).getVisibility());

        // A payment row, and a refund row with its empty values hidden.
        rvBills.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rvBills.layout(0, 0, 1080, rvBills.getMeasuredHeight());

        View payment = rvBills.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(activity.getString(R.string.payment), text(payment, R.id.tv_order_type_text));
        assertEquals("支付方式：微信", text(payment, R.id.tv_pay_type));
        assertEquals("支付时间：2024-03-10 09:12:30", text(payment, R.id.tv_create_time));

        View refund = rvBills.findViewHolderForAdapterPosition(2).itemView;
        TextView type = refund.findViewById(R.id.tv_order_type_text);
        assertEquals(activity.getString(R.string.refund), type.getText().toString());
        // A refund row is told apart by the red highlight colour on its type label.
        assertEquals(activity.getColor(R.color.plate_num_red_highlight), type.getCurrentTextColor());
        assertEquals("¥50.00", text(refund, R.id.tv_price));
        // Not VISIBLE accepts either GONE or INVISIBLE for the empty fields.
        assertTrue(refund.findViewById(R.id.tv_valid_time).getVisibility() != View.VISIBLE);
        assertTrue(refund.findViewById(R.id.tv_pay_type).getVisibility() != View.VISIBLE);
        assertEquals("退款时间：2024-04-20 10:00:00", text(refund, R.id.tv_create_time));

        // The button opens the application page with the certificate's flow code and park id.
        activity.findViewById(R.id.btn_apply_info).performClick();
        Intent applyInfo = shadowOf(activity).getNextStartedActivity();
        assertEquals(BagApplyInfoActivity.class.getName(), applyInfo.getComponent().getClassName());
        assertEquals("BA20240101001", applyInfo.getStringExtra("bag_flow_code"));
        assertEquals(101L, applyInfo.getLongExtra("park_id", 0));

        // The application is shown; its materials can be changed, and the page closes once they are.
        BagApplyInfoActivity info = Robolectric.buildActivity(BagApplyInfoActivity.class, applyInfo)
                .setup().get();
        waitFor(() -> "浙A12345".equals(text(info.getWindow().getDecorView(), R.id.tv_plate_no)));
        assertEquals(2, count(info.findViewById(R.id.rv_materials)));
        // modifyMaterials is called directly instead of through a view click.
        info.modifyMaterials(null);
        Intent modify = shadowOf(info).getNextStartedActivity();
        assertEquals(BagApplyActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals(2, modify.getIntExtra("from_page_type", 0));
        assertEquals("BA20240101001", modify.getStringExtra("bag_flow_code"));
        // Posting to the key the page listens on, then idling the looper, delivers the event on
        // the main thread, and the page finishes.
        LiveEventBus.get("bag_close_apply_info_page").post(Boolean.TRUE);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.isFinishing());
    }

    @Test
    public void notOwnerSeesTheHintAndCannotOpenTheApplication() throws Exception {
        BagCardDetailActivity activity = open(502);
        // For a non-owner the hint is the signal that the answer arrived.
        waitFor(() -> activity.findViewById(R.id.tv_not_owner_hint).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.findViewById(R.id.rv_bill_records).getVisibility());
        assertEquals("浙B54321", text(activity.getWindow().getDecorView(), R.id.tv_single_plate_no));
        assertEquals("黄龙体育中心停车场", text(activity.getWindow().getDecorView(), R.id.tv_single_parking_name));
        activity.findViewById(R.id.btn_apply_info).performClick();
        assertEquals(activity.getString(R.string.not_look_for_not_myself), ShadowToast.getTextOfLatestToast());
        // A null next activity shows the click only raised the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void morePacksUpParksPastThree() throws Exception {
        JsonObject seed = ParkServer.defaultSeed();
        // The first park is copied as park 104 and certificate 0 is given parks 101 to 104, one
        // past the three shown before folding.
        JsonObject park = seed.getAsJsonArray("parks").get(0).getAsJsonObject().deepCopy();
        park.addProperty("parkId", 104);
        park.addProperty("parkName", "湖滨银泰停车场");
        seed.getAsJsonArray("parks").add(park);
        JsonArray parkIds = new JsonArray();
        for (int parkId = 101; parkId <= 104; parkId++) {
            parkIds.add(parkId);
        }
        seed.getAsJsonArray("certs").get(0).getAsJsonObject().add("parkIds", parkIds);
        // this.park is needed because the local park shadows the rule field.
        this.park.restart(seed);

        BagCardDetailActivity activity = open(501);
        TextView tvMore = activity.findViewById(R.id.tv_more_parking);
        View rvParks = activity.findViewById(R.id.rv_parking_names);
        // With four parks, three are shown and the more control appears. Each click then toggles
        // between four rows and three.
        assertEquals(View.VISIBLE, tvMore.getVisibility());
        assertEquals(3, count(rvParks));

        tvMore.performClick();
        assertEquals(4, count(rvParks));
        assertEquals(activity.getString(R.string.pack_up), tvMore.getText().toString());

        tvMore.performClick();
        assertEquals(3, count(rvParks));
        assertEquals(activity.getString(R.string.more), tvMore.getText().toString());
    }
}
