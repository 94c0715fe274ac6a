/*
 * Shows a blocking progress dialog while the server creates a bag pay order, then closes it and
 * passes the returned trade to PayClient for the chosen pay type. Builder collects the order, pay
 * type and callback, build makes the dialog, and showDialog starts the request. The request ends
 * in pay on success or onOrderFailed on error, both on the main thread. Each run ends in exactly
 * one PayCallback method: onCancel if the user backs out while the order is being created,
 * otherwise onFail or onSuccess. The pending request is the only mutable state and is disposed on
 * cancel.
 */
package com.hikvision.park.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cloud.api.exception.ApiException;
import com.hikvision.park.R;
import com.hikvision.park.common.api.bean.PayTradeInfo;
import com.hikvision.park.common.net.ParkApi;
import com.hikvision.park.common.pay.PayClient;
import com.hikvision.park.common.pay.model.PayOrderInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付对话框: creates the bag pay order on the server while it shows, then hands the order to the
 * payment app of the chosen pay type and reports the result through {@link PayCallback}.
 */
public class PayDialog extends Dialog {

    /**
     * Error code of a failure without a server error code, such as a network error.
     */
    public static final int ERROR_UNKNOWN = -1;

    private final PayOrderInfo payInfo;
    private final int payType;
    private final PayCallback payCallback;
    /**
     * Set in showDialog and null until then, which is why the cancel listener checks it.
     */
    private Disposable orderRequest;

    public interface PayCallback {

        /**
         * 取消支付 (the dialog was cancelled before the order was handed to the payment app)
         */
        void onCancel();

        /**
         * 支付失败或未支付
         */
        void onFail(int errorCode, String errorMsg);

        /**
         * 支付成功
         *
         * @param orderNo 订单号
         */
        void onSuccess(String orderNo);
    }

    private PayDialog(Builder builder) {
        super(builder.context);
        payInfo = builder.payInfo;
        payType = builder.payType;
        payCallback = builder.payCallback;

        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels; at a density of 3.0 this is 72 px on each side.
        int padding = (int) (24 * builder.context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(builder.context));
        TextView message = new TextView(builder.context);
        message.setText(R.string.pay_order_creating);
        content.addView(message);
        setContentView(content);
        // Touching outside does not cancel, but the back key still does, and that runs the
        // listener below.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> {
            // Disposing keeps pay and onOrderFailed from running later, so no other result follows
            // onCancel.
            if (orderRequest != null) {
                orderRequest.dispose();
            }
            payCallback.onCancel();
        });
    }

    /**
     * Shows the dialog and creates the pay order.
     */
    public void showDialog() {
        show();
        // The dialog is shown before subscribing so the progress stays visible for the whole
        // request. Results are observed on the main thread because both handlers dismiss the
        // dialog and call the callback.
        orderRequest = ParkApi.getInstance(getContext()).createBagPayOrder(payInfo, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::pay, this::onOrderFailed);
    }

    private void pay(PayTradeInfo tradeInfo) {
        // dismiss does not fire the cancel listener, so once the order exists a cancel can no
        // longer be reported.
        dismiss();
        PayClient.pay(payType, tradeInfo, new PayClient.PayResultListener() {
            @Override
            public void onPaid(String orderNo) {
                payCallback.onSuccess(orderNo);
            }

            @Override
            public void onUnpaid(int errorCode, String errorMsg) {
                payCallback.onFail(errorCode, errorMsg);
            }
        });
    }

    private void onOrderFailed(Throwable throwable) {
        dismiss();
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            int errorCode;
            try {
                // The server code arrives as a string; a numeric one such as "1001" becomes 1001,
                // and anything else falls back to ERROR_UNKNOWN.
                errorCode = Integer.parseInt(apiException.getErrorCode());
            } catch (NumberFormatException e) {
                errorCode = ERROR_UNKNOWN;
            }
            payCallback.onFail(errorCode, apiException.getErrorMessage());
        } else {
            // Any other throwable, such as a network failure, gets ERROR_UNKNOWN and a generic
            // message.
            payCallback.onFail(ERROR_UNKNOWN, getContext().getString(R.string.server_or_network_error));
        }
    }

    public static class Builder {

        private final Context context;
        private PayOrderInfo payInfo;
        private int payType;
        /**
         * Must be set before build, since every result path calls it without a null check.
         */
        private PayCallback payCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPayInfo(PayOrderInfo payInfo) {
            this.payInfo = payInfo;
            return this;
        }

        /**
         * @param payType 支付方式: 6 余额, 2 支付宝, 3 微信
         */
        public Builder setPayType(int payType) {
            this.payType = payType;
            return this;
        }

        public Builder setPayCallback(PayCallback payCallback) {
            this.payCallback = payCallback;
            return this;
        }

        public PayDialog build() {
            return new PayDialog(this);
        }
    }
}
