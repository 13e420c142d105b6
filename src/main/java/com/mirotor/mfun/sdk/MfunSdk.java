/*
 * Public entry point of the SDK. init wires the application into storage, networking and the
 * presenters, and registers the lifecycle callback that drives heartbeats. The other static
 * methods open the login, pay or main screens, or manage a floating button. A pay request goes
 * straight to the pay info screen only when the user is logged in and PrivatekeyPresenter has a
 * non-empty address; otherwise it goes to the confirmation screen. The floating view and its
 * activity are held statically until unRegister clears them.
 */
package com.mirotor.mfun.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.mirotor.mfun.sdk.eth.ConfigPresenter;
import com.mirotor.mfun.sdk.eth.FunctionPresenter;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;
import com.mirotor.mfun.sdk.ui.activity.LoginActivity;
import com.mirotor.mfun.sdk.ui.activity.MfunPayInfoActivity;
import com.mirotor.mfun.sdk.ui.activity.PayConfirmActivity;
import com.mirotor.mfun.sdk.ui.view.FloatView;

public class MfunSdk {
    private  static FloatView mFunFloat;
    private static  Activity mActivity;

    /**
     * DataUtils gets the context first because its static calls throw until it is set.
     * PrivatekeyPresenter is created before MfunPresenter because it is passed into
     * MfunPresenter.init.
     */
    public static void init(Application context){
        DataUtils.setContext(context);
        ServerManager.setApplication(context);
        ConfigPresenter.get().init(context);
        PrivatekeyPresenter privatekeyPresenter = PrivatekeyPresenter.getInstance(context);
        MfunPresenter.getInstance().init(context,privatekeyPresenter);
        UserPresenter.getInstance().init(context);
        FunctionPresenter.getInstance().init(context);
        // From here on, the first started activity begins the heartbeat and the last stopped one
        // pauses it.
        context.registerActivityLifecycleCallbacks(ActivityLifecycleCallback.getInstance());
    }

    public static void addCallback(MfunCallback callback) {
        MfunSdkPresenter.getInstanll().addCallback(callback);
    }

    public static void removeCallback(MfunCallback callback) {
        MfunSdkPresenter.getInstanll().removeCallback(callback);
    }

    public static void start(Activity activity) {
        ActivityStartManager.startMainScreen(activity);
    }

    public static void startLogin(Context context) {
        // When already logged in, callbacks receive success with the stored uid at once and no
        // screen opens.
        if(UserPresenter.getInstance().isLogin()){
            MfunSdkPresenter.getInstanll().onLoginResult(true,UserPresenter.getInstance().getServerParam().getUid());
            return;
        }
        // The context should be an Activity; Android rejects starting an activity from a
        // non-Activity context unless FLAG_ACTIVITY_NEW_TASK is set.
        context.startActivity(new Intent(context,LoginActivity.class));
    }

    public static void startPay(Activity activity, String orderId,String orderName,String payee,String price,String countryCode) {
        MfunPayInfoActivity.OrderMessage orderMessage = new MfunPayInfoActivity.OrderMessage();
        orderMessage.setCountryCode(countryCode);
        orderMessage.setOrderId(orderId);
        orderMessage.setPrice(price);
        orderMessage.setPayee(payee);
        orderMessage.setOrderName(orderName);
        // Order type 0 is the only difference from paymentToken, which sets 1.
        orderMessage.setOrderType(0);
        if(UserPresenter.getInstance().isLogin()&&!TextUtils.isEmpty(PrivatekeyPresenter.getInstance(activity).getAddress()))
            MfunPayInfoActivity.startPayinfo(activity,orderMessage);
        else
            PayConfirmActivity.startPayConfirmActivity(activity,orderMessage);
    }

    public static void paymentToken(Activity activity, String orderId,String orderName,String payee,String price,String countryCode) {
        MfunPayInfoActivity.OrderMessage orderMessage = new MfunPayInfoActivity.OrderMessage();
        orderMessage.setCountryCode(countryCode);
        orderMessage.setOrderId(orderId);
        orderMessage.setPrice(price);
        orderMessage.setPayee(payee);
        orderMessage.setOrderName(orderName);
        // Type 1 marks a token payment; the routing below is the same as in startPay.
        orderMessage.setOrderType(1);
        if(UserPresenter.getInstance().isLogin()&&!TextUtils.isEmpty(PrivatekeyPresenter.getInstance(activity).getAddress()))
            MfunPayInfoActivity.startPayinfo(activity,orderMessage);
        else
            PayConfirmActivity.startPayConfirmActivity(activity,orderMessage);
    }

    /**
     * The double-checked lock creates at most one FloatView; later calls from other activities are
     * ignored, and clicks keep opening home from the first activity.
     */
    public static void registerFloatView(Activity activity){
        if(mFunFloat ==null) {
            synchronized (MfunSdk.class) {
                if (mFunFloat == null) {
                    mActivity = activity;
                    // The icon bitmap's pixel width is passed to FloatView along with the resource
                    // id.
                    Bitmap bitmap =  ((BitmapDrawable)activity.getResources().getDrawable(R.mipmap.icon_login)).getBitmap();
                    int widthPixels = bitmap.getWidth();
                    mFunFloat = new FloatView(activity, R.mipmap.icon_login, 0, widthPixels, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityStartManager.startHomeScreen(mActivity);
                        }
                    });
                }
            }
        }
    }

    /**
     * Does nothing before registerFloatView or after unRegister; otherwise swaps the icon to show
     * whether a new token arrived.
     */
    public static void updateFolatView(boolean isNewToken){
        if (mFunFloat != null)
            if (isNewToken)
                mFunFloat.setImageResource(R.mipmap.icon_login_new_token);
            else
                mFunFloat.setImageResource(R.mipmap.icon_login);
    }

    /**
     * Destroys the view and drops the static activity reference, so a later registerFloatView
     * builds a fresh one.
     */
    public static void unRegister(){
        if (mFunFloat!=null){
            mFunFloat.onDestroy();
            mFunFloat = null;
        }
        mActivity=null;
    }
}
