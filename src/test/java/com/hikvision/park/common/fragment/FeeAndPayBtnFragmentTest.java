/*
 * Hosts FeeAndPayBtnFragment in a bare FragmentActivity and checks its button text, its amount
 * with one colored span, and its pay callback. commitNow creates the fragment's view at once, so
 * setPayClickListener and updateShouldPay can be called right after.
 */
package com.hikvision.park.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hikvision.park.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class FeeAndPayBtnFragmentTest {

    @Test
    public void showsTheHighlightedAmountAndReportsThePayClick() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeeAndPayBtnFragment fragment = new FeeAndPayBtnFragment();
        Bundle arguments = new Bundle();
        // The "button_text" argument becomes the pay button's label.
        arguments.putString("button_text", "去缴费");
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        AtomicBoolean clicked = new AtomicBoolean();
        fragment.setPayClickListener(() -> clicked.set(true));

        // The amount is in cents: 1250 is shown as ¥12.50.
        fragment.updateShouldPay(1250);

        Button payBtn = fragment.requireView().findViewById(R.id.pay_btn);
        TextView shouldPayTv = fragment.requireView().findViewById(R.id.should_pay_tv);
        String title = activity.getString(R.string.pay_fee);
        assertEquals("去缴费", payBtn.getText().toString());
        assertEquals(title + " ¥12.50", shouldPayTv.getText().toString());
        Spanned text = (Spanned) shouldPayTv.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The span starts at title.length() + 1, just after the title and one space. With a
        // four-character title it starts at 5, where "¥12.50" begins, so only the amount is
        // colored.
        assertEquals(title.length() + 1, text.getSpanStart(spans[0]));
        assertEquals(activity.getColor(R.color.park_record_hint_color), spans[0].getForegroundColor());
        payBtn.performClick();
        assertTrue(clicked.get());
    }
}
