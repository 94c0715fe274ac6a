/*
 * Takes a trade the server created and ends it through PayResultListener. A balance order is
 * reported paid at once. Any other pay type is passed to PaymentApp, whose result code decides
 * between onPaid and onUnpaid.
 */
package com.hikvision.park.common.pay;

import com.hikvision.park.common.api.bean.PayTradeInfo;

import paystub.PaymentApp;

/**
 * 支付渠道: hands a pay order created on the server to the payment app of its pay type and
 * reports the app's answer. A balance order needs no payment app: the server takes the balance
 * itself, so it goes straight on to the order check.
 */
public class PayClient {

    /**
     * 余额支付
     */
    public static final int PAY_TYPE_BALANCE = 6;

    /**
     * 支付宝支付
     */
    public static final int PAY_TYPE_ALIPAY = 2;

    public interface PayResultListener {

        void onPaid(String orderNo);

        void onUnpaid(int errorCode, String errorMsg);
    }

    private PayClient() {
    }

    /**
     * @param payType   the pay type the order was created with (6 余额, 2 支付宝, 3 微信)
     * @param tradeInfo the pay order the server created
     */
    public static void pay(int payType, PayTradeInfo tradeInfo, PayResultListener listener) {
        String orderNo = tradeInfo.getOrderNo();
        if (payType == PAY_TYPE_BALANCE) {
            listener.onPaid(orderNo);
        } else {
            // Only 2 selects Alipay; 3 and any other non-balance type use the WeChat channel.
            int channel = payType == PAY_TYPE_ALIPAY ? PaymentApp.CHANNEL_ALIPAY : PaymentApp.CHANNEL_WECHAT;
            PaymentApp.pay(channel, orderNo, tradeInfo.getTradeParam(), (resultCode, message) -> {
                if (resultCode == PaymentApp.RESULT_PAID) {
                    // The order number reported is the server's, not anything the payment app
                    // returns.
                    listener.onPaid(orderNo);
                } else {
                    // The payment app's own result code and message are passed through unchanged.
                    listener.onUnpaid(resultCode, message);
                }
            });
        }
    }
}
