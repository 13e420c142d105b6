/*
 * Runs the user sign-in flow as one shared instance. Each request runs on a single worker thread
 * and posts its outcome to a Handler on the main thread; that Handler updates state and calls
 * every registered view. A successful login keeps the server's LoginResp in memory and in
 * DataUtils storage, then writes session cookies for WebView. init must run first, since mContext
 * is used for error strings, cookies and ConfigPresenter, and loginByVerifyCode relies on the SMS
 * id saved by an earlier successful requestVerifyCode.
 */
package com.mirotor.mfun.sdk.eth;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.akasanet.mfun.proto.sms.Sms;
import com.akasanet.mfun.proto.user.User;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.common.DeviceUtils;
import com.mirotor.mfun.sdk.request.ServerManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UserPresenter implements UserContract.IPresenter {

    /**
     * Message codes from the worker tasks to mHandler; success codes carry the server reply in
     * msg.obj, and failure codes carry nothing.
     */
    private static final int MSG_REQUEST_SMS_SUCCESS = 1;
    private static final int MSG_REQUEST_SMS_FALTURE = 2;
    private static final int MSG_REGISTER_SUCCESS = 3;
    private static final int MSG_REGISTER_FAITURE = 4;
    private static final int MSG_LOGIN_SUCCESS = 5;
    private static final int MSG_LOGIN_FAITURE = 6;
    /**
     * Built in the static initializer below, so getInstance returns the same non-null object every
     * time.
     */
    public static UserPresenter mUserPresenter;
    /**
     * Non-null means logged in: it is restored by init, set by login and cleared by logout.
     */
    private User.LoginResp mServerPara;
    /**
     * Written on the main thread by the SMS success case and read on the worker thread by
     * loginByVerifyCode for its SMS id.
     */
    private Sms.SmsResp mSmsResp;
    private Context mContext;

    /**
     * Touched only on the main thread: addIView and removeIView check the Looper, and mHandler
     * runs on the main Looper.
     */
    private List<UserContract.IView> mCallbackList = new ArrayList<>();

    public void init(Context context) {
        // The application context lets the shared instance outlive any Activity that calls init.
        mContext = context.getApplicationContext();
        byte[] serverParam = DataUtils.get(MfunContacts.KEY_SERVER_PARAM, byte[].class);
        if (serverParam != null) {
            try {
                // Unreadable stored bytes are only logged, which leaves the user logged out.
                mServerPara = User.LoginResp.parseFrom(serverParam);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }


    private void login(User.LoginResp loginResp) {
        // The field must be set before syncCookie, which reads the uid and token from it.
        mServerPara = loginResp;
        DataUtils.put(MfunContacts.KEY_SERVER_PARAM, loginResp.toByteArray());
        syncCookie(mContext);
        for (UserContract.IView iView : mCallbackList) {
            iView.onLoginResponse(true, null);
        }
    }

    static {
        mUserPresenter = new UserPresenter();
    }

    public static UserPresenter getInstance() {
        return mUserPresenter;
    }

    @Override
    public boolean isLogin() {
        return mServerPara != null;
    }

    public boolean isCanTrade() {
        return getInstance().isLogin();
    }

    @Override
    public void requestVerifyCode(final String countryCode, final String phoneNumber) {
        // The single-thread executor runs queued requests one after another, so a second call
        // waits for the first to finish.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null reply and an IOException both end at the failure message below.
                    Sms.SmsResp smsResp = ServerManager.sendSms(countryCode, phoneNumber, 0);
                    if (smsResp != null) {
                        Message msg = Message.obtain();
                        msg.what = MSG_REQUEST_SMS_SUCCESS;
                        msg.obj = smsResp;
                        mHandler.sendMessage(msg);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(MSG_REQUEST_SMS_FALTURE);

            }
        });
    }

    @Override
    public void loginByVerifyCode(final String countryCode, String phoneNumber, final String verifyCode, final String newPassword, final String name, final String inviteCode) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A code that is not a number, such as "12a4", throws NumberFormatException.
                    // The general catch handles it and reports a register failure, and it does the
                    // same when there is no earlier SMS reply.
                    int code = Integer.valueOf(verifyCode);
                    User.RegisterForgetPasswdResp respmse = ServerManager.registerForgetPasswd(countryCode,
                            phoneNumber, newPassword, mSmsResp.getSmsId(), code, name, inviteCode);
                    if (respmse != null) {
                        Message msg = Message.obtain();
                        msg.what = MSG_REGISTER_SUCCESS;
                        msg.obj = respmse;
                        mHandler.sendMessage(msg);
                        // ConfigPresenter gets the uid here, on the worker thread, for any
                        // non-null reply; the reply's code is checked only later in mHandler.
                        ConfigPresenter.get().init(mContext);
                        ConfigPresenter.get().setUid(respmse.getUid());
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }catch (Exception e) {
                    e.printStackTrace();
                }

                mHandler.sendEmptyMessage(MSG_REGISTER_FAITURE);
            }
        });
    }

    @Override
    public void autoRegister(final String countryCode, String phoneNumber, final String password, final String name) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Passes 0 for the SMS id and the code and an empty invite code; the reply
                    // takes the same MSG_REGISTER_SUCCESS path as loginByVerifyCode.
                    User.RegisterForgetPasswdResp respmse = ServerManager.registerForgetPasswd(countryCode, phoneNumber, password, 0, 0, name, "");
                    if (respmse != null) {
                        Message msg = Message.obtain();
                        msg.what = MSG_REGISTER_SUCCESS;
                        Log.e("mfun", "MSG_REGISTER_SUCCESS " + respmse.getReason());
                        msg.obj = respmse;
                        mHandler.sendMessage(msg);
                        ConfigPresenter.get().init(mContext);
                        ConfigPresenter.get().setUid(respmse.getUid());
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(MSG_REGISTER_FAITURE);
            }
        });
    }

    @Override
    public void loginByPassword(final String countryCode, final String phoneNumber, final String newPassword) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only IOException is caught here; a null reply is reported as
                    // MSG_LOGIN_FAITURE.
                    User.LoginResp respmse = ServerManager.login(countryCode, phoneNumber, newPassword);
                    if (respmse != null) {
                        Message msg = Message.obtain();
                        msg.what = MSG_LOGIN_SUCCESS;
                        msg.obj = respmse;
                        mHandler.sendMessage(msg);
                        ConfigPresenter.get().init(mContext);
                        ConfigPresenter.get().setUid(respmse.getUid());
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(MSG_LOGIN_FAITURE);
            }
        });
    }

    @Override
    public User.LoginResp getServerParam() {
        return mServerPara;
    }

    /**
     * Instance field initializers run during construction, so the executor and handler exist
     * before any method is called, even though they are declared below the methods.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Bound to the main Looper, so every view callback and the mSmsResp write happen on the main
     * thread, whatever thread posted the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REQUEST_SMS_SUCCESS: {
                    mSmsResp = (Sms.SmsResp) msg.obj;
                    // A reply can arrive and still be refused; any code other than CODE_OK passes
                    // the server's reason to the views.
                    if (mSmsResp.getCode() == MfunContacts.CODE_OK) {
                        for (UserContract.IView iView : mCallbackList) {
                            iView.onRequestVerifyResponse(true, null);
                        }
                    } else {
                        for (UserContract.IView iView : mCallbackList) {
                            iView.onRequestVerifyResponse(false, mSmsResp.getReason());
                        }
                    }
                }
                break;
                case MSG_REQUEST_SMS_FALTURE:
                    for (UserContract.IView iView : mCallbackList) {
                        // The localized error text comes from mContext, so init must have run.
                        iView.onRequestVerifyResponse(false, mContext.getString(R.string.mfun_sms_request_error));
                    }
                    break;
                // Register failures from both loginByVerifyCode and autoRegister go to
                // onLoginResponse.
                case MSG_REGISTER_FAITURE:
                    for (UserContract.IView iView : mCallbackList) {
                        iView.onLoginResponse(false, mContext.getString(R.string.mfun_sms_login_error));
                    }
                    break;

                case MSG_REGISTER_SUCCESS:
                    User.RegisterForgetPasswdResp registerMsg = (User.RegisterForgetPasswdResp) msg.obj;
                    if (registerMsg.getCode() == MfunContacts.CODE_OK) {
                        try {
                            // The register reply is re-read as a LoginResp from its encoded bytes.
                            // Protobuf matches fields by number, so fields whose numbers match
                            // LoginResp's carry over. If parsing fails, the views get the register
                            // reason.
                            User.LoginResp loginResp = User.LoginResp.parseFrom(registerMsg
                                    .toByteString());
                            login(loginResp);
                        } catch (InvalidProtocolBufferException e) {
                            for (UserContract.IView iView : mCallbackList) {
                                iView.onLoginResponse(false, registerMsg.getReason());
                            }
                        }
                    } else {
                        for (UserContract.IView iView : mCallbackList) {
                            iView.onLoginResponse(false, registerMsg.getReason());
                        }
                    }
                    break;
                case MSG_LOGIN_FAITURE:
                    for (UserContract.IView iView : mCallbackList) {
                        iView.onLoginResponse(false, mContext.getString(R.string.mfun_password_login_error));
                    }
                    break;

                case MSG_LOGIN_SUCCESS:
                    // Only a CODE_OK reply logs in; otherwise the views get the server's reason.
                    User.LoginResp loginMsg = (User.LoginResp) msg.obj;
                    if (loginMsg.getCode() == MfunContacts.CODE_OK) {
                        login(loginMsg);
                    } else {
                        for (UserContract.IView iView : mCallbackList) {
                            iView.onLoginResponse(false, loginMsg.getReason());
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Throws unless called on the main thread; a view added twice is notified twice, and each
     * remove call drops one entry.
     */
    public void addIView(UserContract.IView iView) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("Please use in Main Thread");
        }
        mCallbackList.add(iView);
    }

    public void removeIView(UserContract.IView iView) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("Please use in Main Thread");
        }
        mCallbackList.remove(iView);
    }


    @Override
    public boolean logout() {
        // Clears the session in memory and in storage, resets the saved notice times and flags,
        // and removes session cookies. The views are not notified, and the result is always true.
        mServerPara = null;
        DataUtils.put(MfunContacts.KEY_SERVER_PARAM, null);
        DataUtils.put(MfunContacts.KEY_ADDRESS, null);
        DataUtils.putInt(MfunContacts.KEY_MAIN_NOTICE_TIME, 0);
        DataUtils.putInt(MfunContacts.KEY_LAST_MAIN_NOTICE_TIME, 0);
        DataUtils.putInt(MfunContacts.KEY_LAST_NOTICE_TIME, 0);
        DataUtils.putBoolean(MfunContacts.KEY_TRUST, false);
        DataUtils.putBoolean(MfunContacts.REWARD_CENTER_TOKEN, false);
        DataUtils.put(MfunContacts.KEY_TRUST_PSW, null);
        clearCookie();
        return true;
    }

    /**
     * Requires mServerPara to be set, since the uid and token are read from it. Session cookies
     * are removed first, then the uid, token, app id, mobile, country and device cookies are
     * written; only uid is set without httpOnly.
     */
    public void syncCookie(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop, CookieSyncManager must exist before CookieManager is used.
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookie();
        } else {
            cookieManager.removeSessionCookies(null);
        }
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(".app-service.example", "uid=" + mServerPara.getUid());
        cookieManager.setCookie(".app-service.example", "token=" + mServerPara.getToken() + ";httpOnly");
        cookieManager.setCookie(".app-service.example", "appid=" + DeviceUtils.getAppId(context) + ";httpOnly");
        cookieManager.setCookie(".app-service.example", "mobile=" + DataUtils.get(MfunContacts.KEY_MOBILE, String.class) + ";httpOnly");
        cookieManager.setCookie(".app-service.example", "country=" + DataUtils.get(MfunContacts.KEY_COUNTRY_CODE, String.class) + ";httpOnly");
        cookieManager.setCookie(".app-service.example", "deviceid=" + DeviceUtils.createDeviceAgent(mContext) + ";httpOnly");
        // Writes the cookie store to disk, with sync before Lollipop and flush after.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    /**
     * Removes only session cookies, so persistent cookies stay. It uses mContext on older Android
     * versions, so init must have run.
     */
    public void clearCookie() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(mContext);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookie();
        } else {
            cookieManager.removeSessionCookies(null);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

}
