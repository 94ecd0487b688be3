/*
 * Formats the current time as a 24-hour clock string with ASCII digits, for example 21:05:03 at
 * five past nine in the evening.
 */
package com.alvenor.mlautoread.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * Now as "HH:mm:ss", the form of TimeBean's time.
     */
    public static String getAlarmTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }
}
