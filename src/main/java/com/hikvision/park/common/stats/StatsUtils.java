/*
 * Records purchase statistics as a single log line; the context is used only for its class name.
 */
package com.hikvision.park.common.stats;

import android.content.Context;

import com.hikvision.common.logging.PLog;

/**
 * 统计工具
 */
public class StatsUtils {

    private StatsUtils() {
    }

    /**
     * Records one purchase, paid or not, as a statistics event.
     *
     * @param context     context of the screen that paid
     * @param eventId     事件ID
     * @param name        商品名称
     * @param category    商品类别
     * @param payType     支付方式
     * @param price       价格, in fen
     * @param packageType 套餐类型
     * @param success     支付是否成功
     */
    public static void onPurchase(Context context, String eventId, String name, String category,
                                  int payType, int price, int packageType, boolean success) {
        // The screen is named by its class's simple name and every field is written as key=value,
        // for example price=1500 for a 15.00 purchase in fen.
        PLog.i("stats " + eventId + " [" + context.getClass().getSimpleName() + "]: name=" + name
                + ", category=" + category + ", payType=" + payType + ", price=" + price
                + ", packageType=" + packageType + ", success=" + success);
    }
}
