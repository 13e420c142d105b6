/*
 * Sends the user to this app's page in the Play store and closes at once without showing a layout.
 * It first tries a market: link and, if no installed app handles it, falls back to the https page;
 * if neither resolves, nothing is opened and the activity still finishes.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class UpdateActivity extends FragmentActivity {

    public static String GooglePlayHead = "https://play.google.com/store/apps/details?id=";
    public static String GooglePlayStore = "market://details?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateApp();
        finish();
    }

    public void updateApp() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse(getCurrentGooglePlayMarketUrl()));
        // resolveActivity returning null means no app can handle the link; checking it first
        // avoids starting an intent with no handler.
        if (marketIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(marketIntent);
        } else {
            marketIntent.setData(Uri.parse(getCurrentGooglePlayUrl()));
            if (marketIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(marketIntent);
            }
        }
    }

    public String getCurrentGooglePlayUrl() {
        try {
            PackageInfo packageInfo = this.getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            return GooglePlayHead + packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getCurrentGooglePlayMarketUrl() {
        try {
            PackageInfo packageInfo = this.getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            return GooglePlayStore + packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
