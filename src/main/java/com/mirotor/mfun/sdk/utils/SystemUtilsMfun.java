/*
 * Two helpers for other apps. One opens a link in whichever app handles viewing it. The other
 * reports whether a package is installed by asking the PackageManager for its info.
 */
package com.mirotor.mfun.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class SystemUtilsMfun {

    /**
     * Opens the link (a store or web address) in whatever app handles it.
     */
    public static void goAppStore(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // An Activity can start another activity in its own task. Any other Context needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isAPPInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException for a package that is not installed. That exception is
            // the only case that returns false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
