/*
 * Tests how BottomPayFragment reacts to prices posted on the LiveEventBus channel
 * "bag_package_price". With order_type 3 it shows the amount and enables pay only for a positive
 * price. With order_type 1 it ignores the channel. show() commits the fragment synchronously, and
 * postPrice idles the main looper so that each post is delivered before the asserts.
 */
package com.hikvision.park.common.fragment.bottompay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hikvision.park.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomPayFragmentTest {

    private BottomPayFragment show(int orderType) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomPayFragment fragment = new BottomPayFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("order_type", orderType);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private void postPrice(int price) {
        LiveEventBus.get("bag_package_price", Integer.class).post(price);
        // The bus delivers on the main looper, so without this idle the views would not yet
        // reflect the post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bagOrderPaysOnlyAPositivePrice() {
        BottomPayFragment fragment = show(3);
        Button btnPay = fragment.requireView().findViewById(R.id.btn_pay);
        TextView tvShouldPay = fragment.requireView().findViewById(R.id.tv_should_pay);

        // 2000 cents shows as ¥20.00 and enables the button.
        postPrice(2000);
        assertTrue(btnPay.isEnabled());
        assertTrue(tvShouldPay.getText().toString().startsWith(fragment.getString(R.string.pay_fee)));
        assertTrue(tvShouldPay.getText().toString().endsWith("¥20.00"));

        // A zero price is still displayed as ¥0.00, but it disables paying.
        postPrice(0);
        assertFalse(btnPay.isEnabled());
        assertTrue(tvShouldPay.getText().toString().endsWith("¥0.00"));
    }

    @Test
    public void otherOrderTypesIgnoreTheBagPrice() {
        // The price is posted before the fragment exists. If the fragment received the latest
        // value when subscribing it would see 2000, so the empty text below shows that order type
        // 1 does not apply it.
        postPrice(2000);
        BottomPayFragment fragment = show(1);
        // Idling again delivers anything still pending after the fragment subscribed.
        shadowOf(Looper.getMainLooper()).idle();

        Button btnPay = fragment.requireView().findViewById(R.id.btn_pay);
        TextView tvShouldPay = fragment.requireView().findViewById(R.id.tv_should_pay);
        assertFalse(btnPay.isEnabled());
        assertEquals("", tvShouldPay.getText().toString());
    }
}
