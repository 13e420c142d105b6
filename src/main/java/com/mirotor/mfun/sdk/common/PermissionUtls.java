/*
 * Checks and requests Android runtime permissions through the support library's ActivityCompat.
 */
package com.mirotor.mfun.sdk.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionUtls {

    /**
     * True only when every listed permission is granted. It stops at the first missing one, and an
     * empty array yields true.
     */
    public static boolean check(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            int check = ActivityCompat.checkSelfPermission(activity, permission);
            if (check != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void request(Activity activity, String[] permissions, int code) {
        ActivityCompat.requestPermissions(activity, permissions, code);
    }
}
