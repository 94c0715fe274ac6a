/*
 * Stands in for the maker's utility library (not served): money amounts.
 */
package com.hikvision.common.util;

import java.math.BigDecimal;

/**
 * Converts amounts in fen (1/100 yuan), as the server sends them, to yuan for display.
 */
public final class AmountUtils {

    private AmountUtils() {
    }

    /**
     * @param fen amount in fen
     * @return the amount in yuan with two decimals, e.g. 1250 -> "12.50"
     */
    public static String fen2yuan(int fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
