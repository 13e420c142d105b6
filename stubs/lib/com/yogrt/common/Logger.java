// Stand-in for an unserved library: see the class comment below and README.md.
package com.yogrt.common;

import android.util.Log;

/**
 * Stand-in for the logging helper of the unserved com.yogrt.common library: writes to android.util.Log.
 */
public class Logger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
