/*
 * Static helpers that build an Intent for one SDK screen and start it from the given Context,
 * adding extras where the target screen expects them. Two of the helpers can start a screen for a
 * result, and they do so only when the context is an Activity.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.mirotor.mfun.sdk.ConstantMfun;
import com.mirotor.mfun.sdk.MfunContacts;

public class ActivityStartManager {
	/**
	 * 国家选择器
	 */
	public static void startSelectCountry(Context context,String currentCountry,int requestCode) {
		Intent intent=new Intent(context,SelectCountyActivity.class);
		intent.putExtra(ConstantMfun.BUNDLE_COUNTRY_CODE,currentCountry);
		// A positive request code asks for a result, which only an Activity can receive. With any
		// other Context the call then starts nothing at all. Zero or a negative code starts the
		// screen normally.
		if(requestCode > 0){
			//有返回值，应该启动界面可以返回值
			if(context instanceof Activity){
				((Activity) context).startActivityForResult(intent,requestCode);
			}
		}else{
			context.startActivity(intent);
		}
	}

	/**
	 * 去广告播报页面
	 */
	public static void startAdsPlay(Context context,Intent intent){
		// The intent is started as given, so the caller must set its target and the ad extras
		// itself.
		context.startActivity(intent);
	}

	/**
	 * 启动登录页面
	 */
	public static void startLoginScreen(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动主页面
	 */
	public static void startMainScreen(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动首页面
	 */
	public static void startHomeScreen(Context context) {
		// Opens the same screen as startMainScreen, but adds KEY_TYPE 0 for MainActivity to read.
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra(MfunContacts.KEY_TYPE, 0);
		context.startActivity(intent);
	}

	/**
	 * 启动钱包页面
	 */
	public static void startMyWalletScreen(Context context) {
		Intent intent = new Intent(context, MyWalletActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动设置页面
	 */
	public static void startSettingScreen(Context context) {
		Intent intent = new Intent(context, SettingsActivity.class);
		context.startActivity(intent);
	}



	public  static void startTaskListScreen(Context context){
		Intent intent = new Intent(context, TaskListActivity.class);
		context.startActivity(intent);
	}

	public  static void startExcahngeScreen(Context context){
		Intent intent = new Intent(context, ExchangeActivity.class);
		context.startActivity(intent);
	}
	public static void startInviteList(Context context){
		Intent intent = new Intent(context, InviteFriendListActivity.class);
		context.startActivity(intent);
	}

	public static void startNotify(Context context){
		Intent intent = new Intent(context, NotifyActivity.class);
		context.startActivity(intent);
	}
	/**
	 * 启动创建钱包页面
	 */
	public static void startCreateWalletScreen(Context context) {
		Intent intent = new Intent(context, WalletCreateActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动导入钱包页面
	 */
	public static void startImportWalletScreen(Context context,int requestCode) {
		Intent intent = new Intent(context, WalletImportActivity.class);
		// Same rule as startSelectCountry: with a positive code and a non-Activity context,
		// nothing is started.
		if(requestCode > 0 ){
			if(context instanceof Activity){
				((Activity) context).startActivityForResult(intent,requestCode);
			}
		}
		else{
			context.startActivity(intent);
		}
	}

	/**
	 * 启动导出钱包页面
	 */
	static void startExportWalletScreen(Context context) {
		Intent intent = new Intent(context, ExportActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动导出钱包结果页面
	 */
	static void startPrivateResultScreen(Context context, String privateKey) {
		Intent intent = new Intent(context, WalletResultActivity.class);
		// The private key travels as a String extra under KEY_PRIVATE_KEY.
		intent.putExtra(MfunContacts.KEY_PRIVATE_KEY, privateKey);
		context.startActivity(intent);
	}

	/**
	 * 检查登录状态，如果未登录，则进入登录页面
	 */
	public static boolean checkBind(Activity context,boolean isLogin) {
		// Decides only from the isLogin flag the caller passes. When it is false, the login screen
		// is opened and false is returned so the caller can stop.
		if (!isLogin) {
			ActivityStartManager.startLoginScreen(context);
			return false;
		}
		return true;
	}


}
