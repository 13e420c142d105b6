/*
 * Hosts a zxing-android-embedded scan. CaptureManager drives the DecoratedBarcodeView from the
 * launching intent's options and needs every lifecycle, permission and state event forwarded to
 * it. The torch button only asks the view to switch, and the TorchListener callbacks then update
 * the flag and the label, so both follow the torch's real state.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;

/**
 * The QR scanner that ZxingUtils.customScan starts: a camera preview that returns the first code
 * it reads, with a torch switch.
 */
public class CustomScanActivity extends Activity implements DecoratedBarcodeView.TorchListener {
    /**
     * Its label names the action the next tap will take.
     */
    @BindView(R2.id.btn_switch)
    Button swichLight;
    @BindView(R2.id.btn_hint1)
    Button hint1Show;
    @BindView(R2.id.btn_hint2)
    Button hint2Show;
    @BindView(R2.id.dbv_custom)
    DecoratedBarcodeView mDBV;

    private CaptureManager captureManager;
    /**
     * Changed only in onTorchOn and onTorchOff, never by the click itself.
     */
    private boolean isLightOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_custom_scan);
        ButterKnife.bind(this);
        // Registered before scanning starts so that no torch change is missed.
        mDBV.setTorchListener(this);
        captureManager = new CaptureManager(this, mDBV);
        // Reads the scan options from the starting intent and the saved state; decode() then
        // starts a single decode.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @OnClick({R2.id.btn_switch})
    public void swichLight() {
        // A tap only requests the change, and the label follows once the view reports it.
        if (isLightOn) {
            mDBV.setTorchOff();
        } else {
            mDBV.setTorchOn();
        }
    }

    @Override
    public void onTorchOn() {
        isLightOn = true;
        swichLight.setText(R.string.mfun_light_off);
    }

    @Override
    public void onTorchOff() {
        isLightOn = false;
        swichLight.setText(R.string.mfun_light_on);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // CaptureManager opens the camera on resume and releases it on pause, so both must be
        // forwarded.
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets CaptureManager keep its state across recreation.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The camera permission answer goes to CaptureManager, which asked for it.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key the barcode view consumes stops here, and any other key gets the default handling.
        return mDBV.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
