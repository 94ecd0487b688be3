/*
 * Parses whole numbers from user text after trimming, so " 12 " becomes 12; null text throws from
 * trim.
 */
package com.alvenor.mlautoread.Util;

public class MathUtils {
    /**
     * Throws NumberFormatException for text that is no whole number.
     */
    public static int parseInt(String text) {
        return Integer.parseInt(text.trim());
    }
}
