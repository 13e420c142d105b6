/*
 * Formats Unix seconds as an English day-month-year string in the device time zone.
 */
package com.mirotor.mfun.sdk.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getNowDate(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MMM yyyy", Locale.ENGLISH);
        // Seconds become the milliseconds that Date expects.
        Date curDate = new Date(time * 1000);//获取时间
        String date = formatter.format(curDate);
        return date;
    }
}
