/*
 * Stand-in for the Alipay and WeChat payment apps that PayDialog hands a pay order to (billing).
 * No payment app can run here, so it never takes money: it answers every order unpaid, with a
 * message. Only a test's own call to answerPaid(true) makes it answer paid.
 */
package paystub;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Answers a pay order the way a payment app returns to its caller: later, on the main thread,
 * with a result code and a message.
 */
public final class PaymentApp {

    /**
     * 支付成功
     */
    public static final int RESULT_PAID = 0;

    /**
     * 未支付 (the user left the payment app without paying)
     */
    public static final int RESULT_UNPAID = 1;

    /**
     * 订单信息有误
     */
    public static final int RESULT_BAD_ORDER = 2;

    /**
     * 支付宝
     */
    public static final int CHANNEL_ALIPAY = 2;

    /**
     * 微信
     */
    public static final int CHANNEL_WECHAT = 3;

    public interface ResultCallback {
        void onResult(int resultCode, String message);
    }

    private static volatile boolean answerPaid;

    private PaymentApp() {
    }

    /**
     * For tests only: makes the stand-in answer the next orders paid (true) or unpaid (false).
     */
    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Hands an order to the payment app of the channel.
     *
     * @param channel    CHANNEL_ALIPAY or CHANNEL_WECHAT
     * @param orderNo    the server's order number
     * @param tradeParam the server's trade parameters for the payment app
     */
    public static void pay(int channel, String orderNo, String tradeParam, ResultCallback callback) {
        final int resultCode;
        final String message;
        if ((channel != CHANNEL_ALIPAY && channel != CHANNEL_WECHAT)
                || TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(tradeParam)) {
            resultCode = RESULT_BAD_ORDER;
            message = "订单信息有误";
        } else if (answerPaid) {
            resultCode = RESULT_PAID;
            message = "支付成功";
        } else {
            resultCode = RESULT_UNPAID;
            message = channel == CHANNEL_ALIPAY ? "支付宝支付未完成" : "微信支付未完成";
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(resultCode, message));
    }
}
