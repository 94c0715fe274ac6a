/*
 * Shows a payable amount line above a pay button and passes button taps to an optional listener.
 * onCreate reads the "amount_title" and "button_text" arguments and falls back to string
 * resources. onCreateView binds the layout, applies the button text and shows zero.
 * updateShouldPay writes to the bound TextView, so it may only be called between onCreateView and
 * onDestroyView.
 */
package com.hikvision.park.common.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.SpanStringUtils;
import com.hikvision.park.R;
import com.hikvision.park.common.base.BaseFragment;

/**
 * 应付金额布局Fragment
 */
@Deprecated
public class FeeAndPayBtnFragment extends BaseFragment {

    @BindView(R.id.pay_btn)
    Button mPayBtn;
    @BindView(R.id.should_pay_tv)
    TextView mShouldPayTv;

    /**
     * Optional; while it is null, taps on the button do nothing.
     */
    private PayClickListener payClickListener;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are not held after the
     * view is gone.
     */
    Unbinder unbinder;

    private String amountTitle;
    private String buttonText;

    public interface PayClickListener {
        void onClick();
    }

    @OnClick(R.id.pay_btn)
    public void onClick() {
        if (payClickListener != null) {
            payClickListener.onClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            amountTitle = arguments.getString("amount_title");
            buttonText = arguments.getString("button_text");
        }

        // Covers both a missing argument and a key that is present but empty. Afterwards
        // amountTitle is not null, which updateShouldPay needs when it reads its length.
        if (TextUtils.isEmpty(amountTitle)) {
            amountTitle = getString(R.string.pay_fee);
        }

        if (TextUtils.isEmpty(buttonText)) {
            buttonText = getString(R.string.payment);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fee_and_pay_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPayBtn.setText(buttonText);
        // Starts the amount line at zero so it is not blank before the first real amount arrives.
        updateShouldPay(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 设置支付按钮监听器
     *
     * @param payClickListener 支付按钮监听器
     */
    public void setPayClickListener(PayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    /**
     * 更新需要支付的金额
     *
     * @param amount 金额（分）
     */
    public void updateShouldPay(int amount) {
        // The amount is given in fen and converted to yuan text. The span colors from index
        // amountTitle.length() + 1 to the end, so the title and the one character after it keep
        // the default color; a 4-character title leaves indexes 0 to 4 uncolored.
        String shouldPay = getString(R.string.pay_amount_format, amountTitle, AmountUtils.fen2yuan(amount));
        mShouldPayTv.setText(SpanStringUtils.getColorSpanStr(shouldPay,
                getResources().getColor(R.color.park_record_hint_color),
                amountTitle.length() + 1,
                shouldPay.length()));
    }
}
