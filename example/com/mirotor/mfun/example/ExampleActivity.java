package com.mirotor.mfun.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.mfun.sdk.DeeplinkManager;
import com.mirotor.mfun.sdk.MfunCallback;
import com.mirotor.mfun.sdk.MfunSdk;

/** The example host's screen: one button per MfunSdk entry point, and the MfunCallback results it receives. */
public class ExampleActivity extends Activity implements MfunCallback {
    private LinearLayout layout;
    private TextView results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        TextView title = new TextView(this);
        title.setText("Mfun SDK example host");
        title.setTextSize(20);
        layout.addView(title);
        button("Start", v -> MfunSdk.start(this));
        button("Log in", v -> MfunSdk.startLogin(this));
        button("Pay order", v -> MfunSdk.startPay(this, "order-1", "Gold pack", "Example shop", "5", "62"));
        button("Pay in tokens", v -> MfunSdk.paymentToken(this, "order-2", "Silver pack", "Example shop", "2", "62"));
        button("Floating button", v -> MfunSdk.registerFloatView(this));
        button("Deep link mfun://history", v -> DeeplinkManager.startActivity(this, "mfun://history"));
        results = new TextView(this);
        results.setText("Results:");
        layout.addView(results);
        setContentView(layout);
        MfunSdk.addCallback(this);
    }

    private void button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    private void show(String result) {
        runOnUiThread(() -> results.append("\n" + result));
    }

    @Override
    protected void onDestroy() {
        MfunSdk.removeCallback(this);
        MfunSdk.unRegister();
        super.onDestroy();
    }

    @Override
    public void onLoginResult(boolean isLoginSuccess, long uid) {
        show("login: " + (isLoginSuccess ? "ok, uid " + uid : "failed"));
    }

    @Override
    public void walletCreateSuccess(boolean isSuccess) {
        show("wallet: " + (isSuccess ? "created" : "not created"));
    }

    @Override
    public void onPayResult(boolean isPaySuccess, String stateInfo) {
        show("pay: " + (isPaySuccess ? "paid" : "failed") + (stateInfo == null ? "" : ", " + stateInfo));
    }

    @Override
    public void onNewToken() {
        show("new tokens mined");
    }
}
