/*
 * Tests the pay button of the bag-order renewal screen end to end. openRenewal launches
 * BagOrderCreateActivity for certificate 501 against the ParkServerRule server, and the static
 * PaymentApp.answerPaid decides whether the payment comes back paid. The tests then inspect the
 * orders the server stored and the activity started next. A paid answer must create one order,
 * finish the screen and open BagOrderCheckActivity carrying that order. An unpaid answer keeps the
 * user on the screen.
 */
package com.hikvision.park.common.dialog;

import static com.hikvision.park.ParkServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;
import com.hikvision.park.bag.order.check.BagOrderCheckActivity;
import com.hikvision.park.bag.order.create.BagOrderCreateActivity;
import com.hikvision.park.common.model.CheckedItem;
import com.hikvision.park.common.fragment.paymethod.PayMethodItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import paystub.PaymentApp;

@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    private ActivityController<BagOrderCreateActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The paid answer is set through a static call, so it is reset here and in tearDown to
        // keep one test's answer from reaching the next.
        PaymentApp.answerPaid(false);
    }

    @After
    public void tearDown() {
        PaymentApp.answerPaid(false);
        // Its presenter observes the app-wide pay events; a live one would also pay in later tests.
        controller.pause().stop().destroy();
    }

    /**
     * Opens the renewal of certificate 501 and waits until its package is priced and the pay
     * methods are listed.
     */
    private BagOrderCreateActivity openRenewal() throws InterruptedException {
        Intent intent = new Intent().putExtra("cert_id", 501L).putExtra("order_type", 3);
        controller = Robolectric.buildActivity(BagOrderCreateActivity.class, intent).setup();
        BagOrderCreateActivity activity = controller.get();
        // The pay-method list is null or has no adapter until the fragment loads it, and btn_pay
        // enables only once a positive price is shown, so both conditions must hold.
        waitFor(() -> {
            RecyclerView rvPayMethod = activity.findViewById(R.id.rv_pay_method);
            return rvPayMethod != null && rvPayMethod.getAdapter() != null
                    && activity.findViewById(R.id.btn_pay).isEnabled();
        });
        return activity;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void renewalPaidOpensTheCheckScreenWithTheServersState() throws Exception {
        BagOrderCreateActivity activity = openRenewal();
        // The certificate's first selectable package (月卡, 300 yuan) is priced.
        TextView tvShouldPay = activity.findViewById(R.id.tv_should_pay);
        // The text begins with the pay_fee title, so only its end is compared.
        assertTrue(tvShouldPay.getText().toString().endsWith("¥300.00"));
        // Not a dealer: the park's pay methods, Alipay chosen.
        RecyclerView rvPayMethod = activity.findViewById(R.id.rv_pay_method);
        List<CheckedItem<PayMethodItem, Boolean>> methods =
                ((com.chad.library.adapter.base.BaseQuickAdapter) rvPayMethod.getAdapter()).getData();
        assertEquals(2, methods.size());
        assertEquals(2, methods.get(0).getItem().getType());
        assertTrue(methods.get(0).getChecked());

        // The answer must be set before the click, because the payment reads it when the click
        // happens.
        PaymentApp.answerPaid(true);
        activity.findViewById(R.id.btn_pay).performClick();
        // The server's "orders" state may still be null before the order is created, so it is
        // checked for null before its size.
        waitFor(() -> park.server().state("orders") != null
                && park.server().state("orders").getAsJsonArray().size() == 1);
        // A one-element array lets the lambda keep the started intent between polls.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            if (started[0] == null) {
                // Each poll advances the main looper by 50 ms so that navigation posted with a
                // delay after the payment can run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                started[0] = shadowOf(activity).getNextStartedActivity();
            }
            return started[0] != null;
        });
        assertEquals(BagOrderCheckActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());

        JsonObject order = park.server().state("orders").getAsJsonArray().get(0).getAsJsonObject();
        String orderNo = order.get("orderNo").getAsString();
        assertEquals(orderNo, started[0].getStringExtra("order_no"));
        assertEquals(501L, order.get("certId").getAsLong());
        // The price is stored in cents: ¥300.00 × 100 = 30000.
        assertEquals(30000, order.get("price").getAsInt());
        assertEquals(2, order.get("payType").getAsInt());
        assertTrue(started[0].getBooleanExtra("is_renew", false));
        assertEquals(2, started[0].getIntExtra("park_count", 0));

        // The payment reaches the server; the check screen shows what the server holds.
        park.server().markPaid(orderNo);
        BagOrderCheckActivity check =
                Robolectric.buildActivity(BagOrderCheckActivity.class, started[0]).setup().get();
        TextView tvStatus = check.findViewById(R.id.tv_status);
        waitFor(() -> check.getString(R.string.renew_bag_success).equals(tvStatus.getText().toString()));
        assertTrue(check.findViewById(R.id.btn_action).isEnabled());
    }

    @Test
    public void unpaidAnswerKeepsTheUserOnTheScreen() throws Exception {
        BagOrderCreateActivity activity = openRenewal();

        activity.findViewById(R.id.btn_pay).performClick();
        // String.valueOf turns a null latest toast into "null", so the comparison can't throw
        // before any toast has appeared.
        waitFor(() -> "支付宝支付未完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Idling for 300 ms gives any delayed navigation time to run, so the asserts below can't
        // pass just by being early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        JsonElement orders = park.server().state("orders");
        // The order still exists on the server after an unpaid answer, and its orderState remains
        // 0.
        assertEquals(0, orders.getAsJsonArray().get(0).getAsJsonObject().get("orderState").getAsInt());
    }
}
