package com.mirotor.mfun.sdk.eth;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * The local calendar day of a time in milliseconds, e.g. "2024-03-01".
     */
    public static String currentDay(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(timeMillis));
    }
}
