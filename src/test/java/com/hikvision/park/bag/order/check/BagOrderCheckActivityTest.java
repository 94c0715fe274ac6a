/*
 * Tests of the screen that checks a bag pay order's result, using an order created on the server
 * before each test. Rules run before @Before, so the API already points at the server when the
 * order is made. The tests then change the order's state on the server with markPaid or markFailed
 * and read the status text and action button.
 */
package com.hikvision.park.bag.order.check;

import static com.hikvision.park.ParkServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;
import com.hikvision.park.common.net.ParkApi;
import com.hikvision.park.common.pay.model.PayOrderInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BagOrderCheckActivityTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    private String orderNo;

    @Before
    public void setUp() throws Exception {
        PayOrderInfo payInfo = new PayOrderInfo();
        payInfo.certId = 501;
        payInfo.packageId = 11;
        // blockingGet waits on the test thread for the server's answer, giving a real order number
        // that the server can later mark.
        orderNo = ParkApi.getInstance(RuntimeEnvironment.getApplication())
                .createBagPayOrder(payInfo, 3).blockingGet().getOrderNo();
    }

    private BagOrderCheckActivity open() {
        Intent intent = new Intent().putExtra("order_no", orderNo).putExtra("plate_no", "浙A12345")
                .putExtra("park_name", "西湖文化广场停车场").putExtra("park_count", 2);
        return Robolectric.buildActivity(BagOrderCheckActivity.class, intent).setup().get();
    }

    @Test
    public void unpaidOrderIsHandlingAndBackAsksAgain() throws Exception {
        BagOrderCheckActivity activity = open();
        TextView tvStatus = activity.findViewById(R.id.tv_status);
        Button btnAction = activity.findViewById(R.id.btn_action);
        // An unpaid order first shows the waiting status with a back button.
        waitFor(() -> activity.getString(R.string.handle_bag_wait).equals(tvStatus.getText().toString()));
        assertEquals(activity.getString(R.string.back), btnAction.getText().toString());
        assertEquals("共2个车场", ((TextView) activity.findViewById(R.id.tv_parking_others_count)).getText().toString());

        // Once the server marks it paid, back makes the screen query again instead of closing. The
        // status turns to success and the action button then finishes the activity.
        park.server().markPaid(orderNo);
        activity.onBackPressed();
        waitFor(() -> activity.getString(R.string.bag_success).equals(tvStatus.getText().toString()));
        btnAction.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedOrderShowsFailed() throws Exception {
        // The order is marked failed before the screen opens, so its first query already sees the
        // failure.
        park.server().markFailed(orderNo);
        BagOrderCheckActivity activity = open();
        TextView tvStatus = activity.findViewById(R.id.tv_status);
        waitFor(() -> activity.getString(R.string.bag_failed).equals(tvStatus.getText().toString()));
        assertEquals(activity.getString(R.string.change_parking),
                ((Button) activity.findViewById(R.id.btn_action)).getText().toString());
    }
}
