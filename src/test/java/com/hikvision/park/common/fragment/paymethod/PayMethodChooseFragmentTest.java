/*
 * Tests how PayMethodChooseFragment chooses a pay method for a bag order as the price changes on
 * "bag_package_price", for a dealer whose id is stored under driverDealerId. setUp records every
 * type the fragment posts on "bag_pay_type", posts an opening price of 30000, and then commits the
 * fragment for park 101 and waits until the server's methods are listed. listed() renders the list
 * as types with a star on the checked one, for example "6* 2 3". click() lays the list out first
 * so that the row's holder exists.
 */
package com.hikvision.park.common.fragment.paymethod;

import static com.hikvision.park.ParkServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hikvision.common.util.SPUtils;
import com.hikvision.park.ParkServerRule;
import com.hikvision.park.R;
import com.hikvision.park.common.model.CheckedItem;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A dealer (stored dealer id) with a balance of 500 yuan pays at park 101 (Alipay, WeChat).
 */
@RunWith(RobolectricTestRunner.class)
public class PayMethodChooseFragmentTest {

    @Rule
    public final ParkServerRule park = new ParkServerRule();

    /**
     * Every type posted on "bag_pay_type" is appended here in order, so lastPostedType reads the
     * fragment's latest choice.
     */
    private final List<Integer> postedTypes = new ArrayList<>();
    private RecyclerView rvPayMethod;
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        SPUtils.put(activity, "driverDealerId", 7L);
        // The observer is tied to the activity's lifecycle and registered before the fragment, so
        // the fragment's first post is captured too.
        LiveEventBus.get("bag_pay_type", Integer.class).observe(activity, postedTypes::add);
        // This opening price is posted before the fragment is created.
        postPrice(30000);

        PayMethodChooseFragment fragment = new PayMethodChooseFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("order_type", 3);
        arguments.putLong("park_id", 101L);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        rvPayMethod = fragment.requireView().findViewById(R.id.rv_pay_method);
        waitFor(() -> rvPayMethod.getAdapter() != null);
    }

    @After
    public void tearDown() {
        // Ends the bus observers of this test's presenter and of its own.
        controller.pause().stop().destroy();
    }

    private static void postPrice(int price) {
        LiveEventBus.get("bag_package_price", Integer.class).post(price);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * @return the types of the listed methods, the checked one marked with a star
     */
    @SuppressWarnings("unchecked")
    private String listed() {
        StringBuilder listed = new StringBuilder();
        for (Object o : ((BaseQuickAdapter) rvPayMethod.getAdapter()).getData()) {
            CheckedItem<PayMethodItem, Boolean> item = (CheckedItem<PayMethodItem, Boolean>) o;
            listed.append(item.getItem().getType()).append(item.getChecked() ? "* " : " ");
        }
        // trim drops the space after the last type. Types 6 (checked), 2 and 3 give "6* 2 3".
        return listed.toString().trim();
    }

    private int lastPostedType() {
        // This throws if the fragment has never posted a type.
        return postedTypes.get(postedTypes.size() - 1);
    }

    private void click(int position) {
        // Without measuring and laying out, findViewHolderForAdapterPosition would return null and
        // the click would fail.
        rvPayMethod.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rvPayMethod.layout(0, 0, 1080, 400);
        rvPayMethod.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void balanceIsChosenWhileItCoversThePrice() {
        // At 30000 the 500-yuan balance (50000) covers the price, so type 6 is checked and posted.
        assertEquals("6* 2 3", listed());
        assertEquals(6, lastPostedType());

        // 60000 exceeds 50000, so the choice falls to type 2 and is posted again.
        postPrice(60000);
        assertEquals("6 2* 3", listed());
        assertEquals(2, lastPostedType());
        // The balance no longer covers the price, so it can't be chosen.
        click(0);
        assertEquals("6 2* 3", listed());

        // 50000 equals the balance and it is chosen again, so a price equal to the balance counts
        // as covered.
        postPrice(50000);
        assertEquals("6* 2 3", listed());
        assertEquals(6, lastPostedType());
    }

    @Test
    public void theUsersChoiceIsKept() {
        // Clicking type 3 makes it the user's choice.
        click(2);
        assertEquals("6 2 3*", listed());
        assertEquals(3, lastPostedType());

        // The balance would cover 20000, yet type 3 stays checked and is posted again, so an
        // explicit pick is not replaced by the automatic one.
        postPrice(20000);
        assertEquals("6 2 3*", listed());
        assertEquals(3, lastPostedType());
    }
}
