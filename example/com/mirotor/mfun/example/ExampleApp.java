package com.mirotor.mfun.example;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.mirotor.mfun.sdk.MfunSdk;

/**
 * The example host's Application: it initialises the SDK. A real host names the platform server in its manifest
 * (application meta-data "mfun_server_url"); this one takes it from the system property mfun.server.url.
 */
public class ExampleApp extends Application {
    public static final String SERVER_URL_PROPERTY = "mfun.server.url";

    @Override
    public void onCreate() {
        super.onCreate();
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url != null) {
            ApplicationInfo ai = getApplicationInfo();
            if (ai.metaData == null) ai.metaData = new Bundle();
            ai.metaData.putString("mfun_server_url", url);
        }
        MfunSdk.init(this);
    }
}
