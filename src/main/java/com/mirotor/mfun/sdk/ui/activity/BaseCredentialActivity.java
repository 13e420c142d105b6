/*
 * Base activity whose only added behavior is onLogin, which shows the message as a toast for any
 * non-zero code and does nothing for 0.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class BaseCredentialActivity extends AppCompatActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}



	public void onLogin(int code, String msg) {
		if (code != 0) {
			// 登录失败时提示
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
