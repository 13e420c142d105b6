/*
 * Routes a URL to a destination. Play Store links open an external store intent. Other http URLs
 * load in the given WebView, or in a WebActivity when none is given. For mfun links the host
 * selects an SDK screen or action, and any other scheme is handed to the system as a browsable
 * intent. The exchange and frozen hosts first pass ActivityStartManager.checkBind with the login
 * state. The order host forwards its query parameters to MfunSdk.startPay.
 */
package com.mirotor.mfun.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.webkit.WebView;

import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;
import com.mirotor.mfun.sdk.ui.activity.FreezeBalanceActivity;
import com.mirotor.mfun.sdk.ui.activity.MainActivity;
import com.mirotor.mfun.sdk.ui.activity.NotifyActivity;
import com.mirotor.mfun.sdk.ui.activity.TransActivity;
import com.mirotor.mfun.sdk.ui.activity.WebActivity;
import com.yogrt.common.Logger;

import java.util.List;

public class DeeplinkManager {
    /**
     * Compared case-sensitively with uri.getScheme(), so only a lowercase scheme reaches the host
     * switch; anything else takes the generic intent branch.
     */
    private static final String MFUN_SCHEME = "mfun";
    private static final String HOST_HOME = "home";
    private static final String HOST_ME = "me";
    private static final String HOST_RULE = "rule";
    private static final String HOST_HISTORY = "history";
    private static final String HOST_CDKEY = "exchange";     //兑换cdkey
    private static final String HOST_RANKING = "ranking";
    private static final String HOST_NOTIFYCATION = "notifycation";
    private static final String HOST_SETTING = "setting";
    private static final String HOST_FROZEN = "frozen";
    private static final String HOST_TRANSFER = "transfer";
    private static final String HOST_LOGIN = "login";
    private static final String HOST_OEDER = "order";

    /**
     * Package name of the Play Store app, used to pin store links to it when installed.
     */
    private static final String GOOGLE_PLAY = "com.android.vending";

    public static void startActivityFromWebView(Activity activity,WebView webView, String url){
        // Must be tested before the generic http check, because Play web links also start with
        // http.
        if(url.startsWith("https://play.google.com") || url.startsWith("market://")){
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            // Without the pin, any app that handles the VIEW intent may open the link.
            if(isAvilible(activity,GOOGLE_PLAY)) {
                intent.setPackage(GOOGLE_PLAY);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }else if(url.startsWith("http")){
            // A null webView means the call came through startActivity.
            if(webView != null){
                webView.loadUrl(url);
            }else {
                WebActivity.startWeb(activity,url);
            }
        }else{
            Uri uri = Uri.parse(url);
            Logger.i("mfun","uri:"+uri.getScheme()+","+uri.getHost()+","+uri.getPort()+","+uri.getPathSegments()+","+uri.getQuery());
            if(MFUN_SCHEME.equals(uri.getScheme())) {
                // A null host becomes an empty string, which matches no case and returns without
                // action.
                String host = uri.getHost() == null ? "" : uri.getHost();
                Intent intent = new Intent();
                // home and ranking both open MainActivity with the host as action and KEY_TYPE 0;
                // me sets only the action.
                if (host.equals(HOST_HOME)) {
                    intent.setClass(activity, MainActivity.class);
                    intent.setAction(host);
                    intent.putExtra(MfunContacts.KEY_TYPE, 0);
                }else if (host.equals(HOST_ME)) {
                    intent.setClass(activity, MainActivity.class);
                    intent.setAction(host);
                }else if (host.equals(HOST_RULE)) {
                    WebActivity.startRule(activity);
                    return;
                }else if (host.equals(HOST_RANKING)) {
                    intent.setClass(activity, MainActivity.class);
                    intent.setAction(host);
                    intent.putExtra(MfunContacts.KEY_TYPE, 0);
                }else if (host.equals(HOST_HISTORY)) {
                    ActivityStartManager.startMyWalletScreen(activity);
                    return;
                }else if (host.equals(HOST_NOTIFYCATION)) {
                    activity.startActivity(new Intent(activity,NotifyActivity.class));
                    return;
                }else if (host.equals(HOST_CDKEY)) {
                    // The exchange screen opens only when checkBind returns true; the login host
                    // further down calls checkBind only for its own effect.
                    if(ActivityStartManager.checkBind(activity,UserPresenter.getInstance().isLogin())){
                        ActivityStartManager.startExcahngeScreen(activity);
                    }
                    return;
                }else if (host.equals(HOST_SETTING)) {
                    ActivityStartManager.startSettingScreen(activity);
                    return;
                }else if (host.equals(HOST_FROZEN)) {
                    if(ActivityStartManager.checkBind(activity,UserPresenter.getInstance().isLogin())){
                        activity.startActivity(new Intent(activity,FreezeBalanceActivity.class));
                    }
                    return;
                }else if (host.equals(HOST_TRANSFER)) {
                    activity.startActivity(new Intent(activity,TransActivity.class));
                    return;
                }else if(host.equals(HOST_OEDER)){
                    MfunSdk.startPay(activity,uri.getQueryParameter("orderId"),
                            uri.getQueryParameter("productName"),
                            uri.getQueryParameter("company"),
                            uri.getQueryParameter("price"),
                            uri.getQueryParameter("country"));
                    return;
                }else if (host.equals(HOST_LOGIN)) {
                    ActivityStartManager.checkBind(activity,UserPresenter.getInstance().isLogin());
                    return;
                }else {
                    // Unknown hosts are ignored.
                    return;
                }
                // Reached only by the home, me and ranking hosts, which fill in the intent above.
                activity.startActivity(intent);
            }else{
                // A failure to start, such as no app handling the scheme, is caught and printed
                // instead of propagating.
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Passes no WebView, so plain http links open in a WebActivity.
     */
    public static void startActivity(@NonNull Activity activity, @NonNull String url){
        startActivityFromWebView(activity,null,url);
    }

    /**
     * Scans the full installed package list, comparing names case-insensitively; any exception
     * from the package manager gives false.
     */
    public static boolean isAvilible(Context context,String packageName){
        try{
            final PackageManager packageManager = context.getPackageManager();//获取packagemanager
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
            for(int i = 0; i < pinfo.size(); i++){
                if(pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                    return true;
            }
        }catch (Exception e){
            return false;
        }

        return false;
    }

}
