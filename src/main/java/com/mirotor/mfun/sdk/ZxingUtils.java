package com.mirotor.mfun.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.mirotor.mfun.sdk.ui.activity.CustomScanActivity;

/**
 * QR codes: the bitmap of a text, and scanning one with CustomScanActivity.
 */
public class ZxingUtils {
    private static final int QR_SIZE = 400;

    /**
     * Null when the text cannot be encoded (empty or null).
     */
    public static Bitmap encodeAsBitmap(String content) {
        try {
            return new BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The scanned text comes back to the activity's onActivityResult; read it with onActivityResult below.
     */
    public static void customScan(Activity activity) {
        new IntentIntegrator(activity).setCaptureActivity(CustomScanActivity.class)
                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE).setOrientationLocked(false).initiateScan();
    }

    /**
     * The scanned text, or null when the result is not a scan or the scan was cancelled.
     */
    public static String onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        return result == null ? null : result.getContents();
    }
}
