/*
 * Checks, before a payment, that the user is logged in and has a wallet address, and only then
 * opens MfunPayInfoActivity with the order. The order arrives as JSON under "extra" in the
 * launching intent, or in the saved state after recreation, and onSaveInstanceState writes it back
 * under the same key. When a step is missing, init shows a ConfirmDialog. Its first button closes
 * the activity and its second starts LoginActivity (request 1) or WalletCreateActivity (request
 * 2). onActivityResult then either ends the flow or runs init again. The activity sets no layout
 * of its own and shows only these dialogs.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.mirotor.mfun.sdk.MfunSdkPresenter;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.common.JsonUtils;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.ui.dialog.ConfirmDialog;

public class PayConfirmActivity extends FragmentActivity {
    /**
     * Order being paid. It is rebuilt from JSON in onCreate and saved as JSON on recreation.
     */
    MfunPayInfoActivity.OrderMessage item;

    public static void startPayConfirmActivity(Context context, MfunPayInfoActivity.OrderMessage item) {
        Intent intent = new Intent(context, PayConfirmActivity.class);
        // The order travels as a JSON string rather than as a Parcelable, and onCreate parses it
        // back with the same key.
        intent.putExtra("extra", JsonUtils.toJson(item));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a first launch, so the intent is read. Otherwise the copy written by
        // onSaveInstanceState is used.
        if (savedInstanceState == null) {
            item = JsonUtils.fromJson(getIntent().getStringExtra("extra"), MfunPayInfoActivity.OrderMessage.class);
            
        } else {
            item = JsonUtils.fromJson(savedInstanceState.getString("extra"), MfunPayInfoActivity.OrderMessage.class);
        }
        // When no order is obtained, the activity closes before init shows any dialog.
        if (item == null) {
            finish();
            return;
            
        }
        
        init();
        
    }
    
    /**
     * The gates are checked in a fixed order: login first, then wallet address, then the order is
     * handed to MfunPayInfoActivity. Because onActivityResult calls this again, each return
     * re-checks from the top. For example, after a successful login it falls through to the wallet
     * check.
     */
    private void init() {
        if (!UserPresenter.getInstance().isLogin()) {
            ConfirmDialog dialog = new ConfirmDialog();
            // The first listener is the decline path and just closes. The second opens login with
            // request code 1.
            dialog.init(getString(R.string.payment), getString(R.string.login_please), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayConfirmActivity.this.finish();
                    
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PayConfirmActivity.this, LoginActivity.class);
                    PayConfirmActivity.this.startActivityForResult(intent, 1);
                    
                }
            });
            dialog.show(getSupportFragmentManager(), "login");
            
        } else if (TextUtils.isEmpty(PrivatekeyPresenter.getInstance(this).getAddress())) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.init(getString(R.string.payment), getString(R.string.bind_to_pay), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining wallet creation reports false to MfunSdkPresenter before closing.
                    MfunSdkPresenter.getInstanll().walletCreateSuccess(false);
                    PayConfirmActivity.this.finish();
                    
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PayConfirmActivity.this, WalletCreateActivity.class);
                    // Request code 2 lets onActivityResult tell a wallet-creation result apart
                    // from a login result.
                    PayConfirmActivity.this.startActivityForResult(intent, 2);
                    
                }
            });
            dialog.show(getSupportFragmentManager(), "bindwallet");
        } else {
            MfunPayInfoActivity.startPayinfo(this, item);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from wallet creation (2) reports walletCreateSuccess(true) and closes. Any
        // other result, a login (1) among them, runs init again, so the next gate or the order follows.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            MfunSdkPresenter.getInstanll().walletCreateSuccess(true);
            finish();
        } else {
            init();
            
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The order is written before the super call so the bundle holds it when the activity is
        // recreated.
        outState.putString("extra", JsonUtils.toJson(item));
        super.onSaveInstanceState(outState);
        
    }
}
