/*
 * Keeps one process-wide share manager. It opens the Facebook share dialog for a link and reports
 * the outcome to one registered ShareCallBack, and it can also send a text share to another app by
 * intent. Callers register a callback, call facebookShare, and forward their activity results to
 * the CallbackManager they passed in. unregisterShareCallBack drops the listener and the stored
 * references. The callback field is read when a result arrives, so whichever listener is
 * registered at that moment receives it.
 */
package com.mirotor.mfun.sdk.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.utils.SystemUtilsMfun;

public class SocailShareManager {


    private static final int SHARE_GOOGLE_RESULTC0DE = 1234;

    private CallbackManager callbackManager; //facbook回调

    private Activity activity;

    private static SocailShareManager socilsharemanager;

    private SocailShareManager() {
    }

    /**
     * Creates the single instance lazily and without locking, so the first call should come from
     * one thread.
     */
    public static SocailShareManager getInstance() {
        if (socilsharemanager == null) {
            socilsharemanager = new SocailShareManager();
        }

        return socilsharemanager;
    }


    public interface ShareCallBack {
        /**
         * FaceBook 取消时 t 为 null
         *
         * @param t
         */
        void onShareCancelOrError(Throwable t);

        void onShareResult(int shareType);
    }

    /**
     * Holds only one listener at a time: registering a new one replaces the previous one.
     */
    ShareCallBack mShareCallBack;

    public void registerShareCallBack(ShareCallBack callBack) {
        this.mShareCallBack = callBack;
    }

    /**
     * 调用
     * whats App 自动分享
     */
    public void shareWhatsApp(Activity activity, String packageName, String sharetext) {
        // Returns silently when the target package is not installed, so no chooser or error is
        // shown.
        if (!SystemUtilsMfun.isAPPInstalled(activity, "com.whatsapp"))
            return;
        if (sharetext != null && !sharetext.trim().equals(""))
            return;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setPackage("com.whatsapp");
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, packageName);
        activity.startActivity(sendIntent);
    }


    public void facebookShare(CallbackManager callbackManager, Activity activity, String shareLink) {
        // Earlier references are dropped before the new CallbackManager is stored, so only the
        // latest call's manager is held.
        clearReferences();
        this.callbackManager = callbackManager;
        com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog(activity);
        // The callback registered on the given CallbackManager fires only when the activity
        // forwards onActivityResult to that manager.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.e("tag", "onSuccess: ");
                if (mShareCallBack != null) {
                    Log.e("tag", "onSuccess: mCallBack.get() != null");
                    // Success reports MfunContacts.SHARETYPEFACEBOOK as the share type.
                    mShareCallBack.onShareResult(MfunContacts.SHARETYPEFACEBOOK);
                } else {
                    Log.e("tag", "onSuccess:mShareCallBack == null");
                }
            }

            @Override
            public void onCancel() {
                if (mShareCallBack != null) {
                    // Cancel passes null, which is how listeners tell a cancel from an error.
                    mShareCallBack.onShareCancelOrError(null);
                }
                Log.e("tag", "onCancel: ");
            }

            @Override
            public void onError(FacebookException error) {
                if (error != null)
                    error.printStackTrace();
                Log.e("tag", "FacebookException: " + error.getMessage());
                if (mShareCallBack != null) {
                    mShareCallBack.onShareCancelOrError(error);
                }
            }
        });
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        if (!TextUtils.isEmpty(shareLink)) {
            Uri uri = Uri.parse(shareLink.replace(" ", ""));
            builder.setContentUrl(uri);
        }
        shareDialog.show(builder.build());
    }


    /**
     * 调用
     * activity  对应的 onActivityResult
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the codes. The Facebook result does not pass through this method.
        Log.e("TAG", requestCode + " ------------  " + resultCode);
    }

    /**
     * 取消注册
     */
    public void unregisterShareCallBack() {
        mShareCallBack = null;
        // The activity and the manager are released along with the listener, so nothing from the
        // last share outlives unregistering.
        clearReferences();
    }

    private void clearReferences() {
        this.activity = null;
        this.callbackManager = null;
    }

}
