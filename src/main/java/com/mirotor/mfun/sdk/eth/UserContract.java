/*
 * Declares the login contract: a presenter for SMS-code and password sign-in, logout, cookie sync
 * and view registration, and the views told of verify-code and login outcomes.
 */
package com.mirotor.mfun.sdk.eth;

import android.content.Context;

import com.akasanet.mfun.proto.user.User;

public class UserContract {

    public interface IPresenter {
        boolean isLogin();
        void requestVerifyCode(String countryCode, String phoneNumber);
        void loginByVerifyCode(String countryCode, String phoneNumber, String verifyCode, String password, String name, String referCode);
        void autoRegister(String countryCode, String phoneNumber, String password, String name);
        void loginByPassword(String countryCode, String phoneNumber, String password);
        boolean logout();
        void syncCookie(Context context);
        User.LoginResp getServerParam();
        void addIView(IView iView);
        void removeIView(IView iView);

    }

    /**
     * Each callback gets a success flag and a reason string for failures.
     */
    public interface IView {
        void onRequestVerifyResponse(boolean success, String resaon);
        void onLoginResponse(boolean success, String reason);
    }
}
