/*
 * Opens PayRecordActivity for a record passed under "pay_records" and checks the two payment rows
 * the ParkServerRule server returns for it. Rows only become children after a layout pass, so
 * setUp measures and lays out the list inside its wait loop. The tests then read each row's text
 * and the visibility of its optional trade number, discount and refund parts.
 */
package com.hikvision.park.park.payrecord;

import static com.hikvision.park.ParkServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.ParkRecordInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayRecordActivityTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        ParkRecordInfo record = new ParkRecordInfo().setUniqueId("PR20240430001").setParkId(101L)
                .setPlateNo("浙A12345");
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_records", record);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayRecordActivity.class)
                .putExtra("bundle", bundle);
        PayRecordActivity activity = Robolectric.buildActivity(PayRecordActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.pay_record_list_recycler_view);
        // The records arrive asynchronously, so each poll lays the list out again. The 1600-pixel
        // height fits both rows as children.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
            return list.getChildCount() >= 2;
        });
        // The wait accepts two or more rows, and this pins the count at exactly two.
        assertEquals(2, list.getChildCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theRecordsPaymentsAreListed() {
        View first = list.getChildAt(0);
        assertEquals("2024-04-30 18:20:11", text(first, R.id.pay_time_tv));
        assertEquals("T2024043018201100", text(first, R.id.trade_no_tv));
        // Amounts are shown with ¥ and two decimals.
        assertEquals("¥2.00", text(first, R.id.discount_tv));
        assertEquals("¥13.00", text(first, R.id.real_pay_amount_tv));
        assertEquals("微信", text(first, R.id.pay_method_tv));
        View second = list.getChildAt(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.refund_record_layout).getVisibility());
        assertEquals("RF2024050100001", text(second, R.id.refund_no_tv));
        assertEquals("¥5.00", text(second, R.id.refund_money_tv));

        // A missing trade number, discount or refund hides its row.
        assertNotEquals(View.VISIBLE, first.findViewById(R.id.refund_record_layout).getVisibility());
        assertNotEquals(View.VISIBLE, second.findViewById(R.id.trade_no_title_tv).getVisibility());
        assertNotEquals(View.VISIBLE, second.findViewById(R.id.trade_no_tv).getVisibility());
        assertNotEquals(View.VISIBLE, second.findViewById(R.id.discount_title_tv).getVisibility());
        assertNotEquals(View.VISIBLE, second.findViewById(R.id.discount_tv).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.trade_no_tv).getVisibility());
    }
}
