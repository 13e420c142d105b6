package com.mirotor.mfun.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of the host app, as its manifest requests them.
 */
public class PermissionManager {

    /**
     * The requested permissions the user has to grant (normal ones are granted at install), or
     * null when the manifest requests none.
     */
    public static List<String> getAllPermission(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return null;
            }
            List<String> list = new ArrayList<>();
            for (String permission : info.requestedPermissions) {
                try {
                    PermissionInfo pi = pm.getPermissionInfo(permission, 0);
                    if ((pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) != PermissionInfo.PROTECTION_DANGEROUS) {
                        continue;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // unknown to this system: asked for like a dangerous one
                }
                list.add(permission);
            }
            return list;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True when every permission is granted; an empty array returns true.
     */
    public static boolean isAllPermissionAllowed(Context ctx, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(ctx, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
