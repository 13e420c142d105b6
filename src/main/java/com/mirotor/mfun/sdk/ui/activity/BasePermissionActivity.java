/*
 * Runs a two-stage permission request before a subclass starts. First comes the subclass's own
 * list under code 1001, then a fixed storage and phone-state pair under code 1002, and only then
 * permissionOk with the saved state. When a request is needed, onCreate returns early and
 * onRequestPermissionsResult continues the chain, posting permissionOk 50 ms later on a Handler.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.mirotor.mfun.sdk.PermissionManager;

/**
 * Subclasses have their permissions asked for, and get permissionOk once storage and phone state
 * are granted, whatever the user answered for the rest. Refusing storage or phone state closes the
 * activity. Below Android M permissionOk is called at once.
 */
public abstract class BasePermissionActivity extends FragmentActivity {
    /**
     * True between onStop and onStart. A delayed permissionOk that finds the activity stopped
     * finishes it instead.
     */
    private boolean hasSaveInstanceState = false;
    private Handler mCurrentHandler;
    private Bundle mSavedInstanceState;

    /**
     * The Handler binds to the looper of the thread that constructs the activity.
     */
    public BasePermissionActivity(){
        mCurrentHandler = new Handler();
    }

    /**
     * 授权完成系统回调
     */
    public abstract void permissionOk(Bundle savedInstanceState);

    /***
     * 获取授权列表
     */
    public abstract String[] getRequestPermission();


    String[] needPermission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String[] permissions = getRequestPermission();
            if (permissions != null && permissions.length > 0) {
                if (!PermissionManager.isAllPermissionAllowed(this, permissions)) {
                    // Returning here defers permissionOk until onRequestPermissionsResult.
                    requestPermissions(permissions, 1001);
                    return;
                }
            }
            // The fixed storage and phone-state pair is asked for even when the subclass list is
            // granted or empty.
            if (!PermissionManager.isAllPermissionAllowed(this, needPermission)) {
                requestPermissions(needPermission, 1002);
                return;
            }
        }
        permissionOk(mSavedInstanceState);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1001:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Denials in the subclass's own list are not checked again; only the fixed
                    // pair decides whether to continue.
                    if (!PermissionManager.isAllPermissionAllowed(this,needPermission)) {
                        requestPermissions(needPermission, 1002);
                        return;
                    }
                }
                break;
            case 1002:
                if (!PermissionManager.isAllPermissionAllowed(this,needPermission)) {
                    finish();
                    return;
                }
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionOk runs 50 ms after the result rather than inside the callback, and an
        // exception from it closes the activity. Request codes other than 1001 and 1002 also reach
        // this point.
        mCurrentHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasSaveInstanceState) {
                    finish();
                }else{
                    try {
                        permissionOk(mSavedInstanceState);
                    }catch(Exception e){
                        finish();
                    }
                }
            }
        }, 50);
    }

    @Override
    protected void onStop() {
        super.onStop();
        hasSaveInstanceState = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        hasSaveInstanceState = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending permissionOk so it never runs after destruction.
        mCurrentHandler.removeCallbacksAndMessages(null);
    }
}
