package com.mirotor.mfun.sdk.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Device info sent with every request and published as cookies: the host app's id and a device agent
 * (model, Android release and the device id).
 */
public class DeviceUtils {

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String createDeviceAgent(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "unknown";
        }
        return (Build.MODEL + "/" + Build.VERSION.RELEASE + "/" + deviceId).replace(' ', '_');
    }
}
