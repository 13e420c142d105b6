// Stand-in for an unserved library: see the class comment below and README.md.
package com.yogrt.common;

import android.os.SystemClock;

/**
 * Stand-in for the unserved com.yogrt.common library's double-tap guard: a click within
 * MIN_CLICK_DELAY_TIME of the previous one counts as too fast.
 */
public class NoFastClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= lastClickTime && now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = now;
        return fast;
    }
}
