package com.mirotor.mfun.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the SDK's results to every MfunCallback the host registered through MfunSdk.addCallback.
 */
public class MfunSdkPresenter implements MfunCallback {
    private static final MfunSdkPresenter mInstance = new MfunSdkPresenter();
    private final List<MfunCallback> mCallbacks = new CopyOnWriteArrayList<>();

    public static MfunSdkPresenter getInstanll() {
        return mInstance;
    }

    public void addCallback(MfunCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeCallback(MfunCallback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void onLoginResult(boolean isLoginSuccess, long uid) {
        for (MfunCallback callback : mCallbacks) {
            callback.onLoginResult(isLoginSuccess, uid);
        }
    }

    @Override
    public void walletCreateSuccess(boolean isSuccess) {
        for (MfunCallback callback : mCallbacks) {
            callback.walletCreateSuccess(isSuccess);
        }
    }

    @Override
    public void onPayResult(boolean isPaySuccess, String stateInfo) {
        for (MfunCallback callback : mCallbacks) {
            callback.onPayResult(isPaySuccess, stateInfo);
        }
    }

    @Override
    public void onNewToken() {
        for (MfunCallback callback : mCallbacks) {
            callback.onNewToken();
        }
    }
}
