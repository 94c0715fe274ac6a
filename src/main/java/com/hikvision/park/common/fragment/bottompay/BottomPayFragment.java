/*
 * Shows the amount to pay and a pay button, and talks to other screens only through LiveEventBus.
 * The order type is read in onCreate and chooses the event names, the title and the payable rule;
 * the view is built after that. On each posted price the amount text and the button's enabled
 * state are redrawn, and a tap posts 1 on the pay event. Only ORDER_TYPE_BAG maps to named events
 * ("bag_package_price", "bag_pay_event"); other types use the empty name.
 */
package com.hikvision.park.common.fragment.bottompay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.SpanStringUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseFragment;
import com.hikvision.park.common.ordercheck.OrderCheckHelper;
import com.hikvision.park.databinding.FragmentBottomPayBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class BottomPayFragment extends BaseFragment implements LifecycleOwner {

    private FragmentBottomPayBinding binding;

    /**
     * Taken from the "order_type" argument; it stays 0 when there are no arguments.
     */
    private int orderType;

    private String getAmountTitle() {
        // Order type 2 and the bag type show the pay_fee title; every other type shows no title.
        return orderType == 2 || orderType == OrderCheckHelper.ORDER_TYPE_BAG ? getString(R.string.pay_fee) : "";
    }

    private boolean isPayable(int amount) {
        // A positive amount is payable. Zero is payable only for order type 2, so amount 0 with
        // the bag type disables the button, and a negative amount always disables it.
        return amount > 0 || (amount == 0 && orderType == 2);
    }

    private String getPayEventName() {
        return orderType == OrderCheckHelper.ORDER_TYPE_BAG ? "bag_pay_event" : "";
    }

    private String getPriceEventName() {
        return orderType == OrderCheckHelper.ORDER_TYPE_BAG ? "bag_package_price" : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            orderType = arguments.getInt("order_type", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBottomPayBinding.inflate(inflater, container, false);
        // The posted value is always 1; observers of the pay event act on the event itself.
        binding.btnPay.setOnClickListener(v -> LiveEventBus.get(getPayEventName(), Integer.class).post(1));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sticky observer gets the last posted price right away, even if it was posted before
        // this view existed. It stops with this view's lifecycle.
        LiveEventBus.get(getPriceEventName(), Integer.class).observeSticky(getViewLifecycleOwner(), amount -> {
            String amountTitle = getAmountTitle();
            String shouldPay = getString(R.string.pay_amount_format, amountTitle, AmountUtils.fen2yuan(amount));
            // Colors from index title length + 1 to the end; with the empty title only the first
            // character stays uncolored.
            binding.tvShouldPay.setText(SpanStringUtils.getColorSpanStr(shouldPay,
                    getResources().getColor(R.color.park_record_hint_color),
                    amountTitle.length() + 1,
                    shouldPay.length()));
            binding.btnPay.setEnabled(isPayable(amount));
        });
    }
}
