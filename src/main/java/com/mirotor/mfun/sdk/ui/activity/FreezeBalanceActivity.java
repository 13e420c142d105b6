/*
 * Shows the wallet's spendable total and its still-locked tokens. It attaches to the shared
 * MfunPresenter, draws any cached wallet info at once, then asks for a fresh balance.
 * onMfunBalanceChange rebuilds the whole screen on each reply. The remaining InnerFuncView
 * callbacks are left empty because this screen ignores them.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.common.DateUtils;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The balance (free plus central tokens) and the locked tokens of the wallet info, each with its unlock time.
 */
public class FreezeBalanceActivity extends Activity implements MfunContract.InnerFuncView {
    private TextView txtBalance;
    private TextView txtFrozen;
    private ArrayAdapter<String> mAdapter;
    private MfunPresenter mfunPresenter;
    /**
     * Four fixed decimals, so 12.5 shows as "12.5000" and 3 as "3.0000".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0000");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_freeze_balance);
        txtBalance = findViewById(R.id.my_balance);
        txtFrozen = findViewById(R.id.txt_frozen);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.recycler)).setAdapter(mAdapter);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mfunPresenter = MfunPresenter.getInstance();
        // Registered before getMfunBalance so that the reply reaches this view.
        mfunPresenter.addIView(this);
        // Null until some fetch has filled it. When present, the screen is not blank while the new
        // request runs.
        Wallet.WalletInfoResp info = mfunPresenter.getmWalletInfo();
        if (info != null) {
            onMfunBalanceChange(info);
        }
        // The answer arrives later through onMfunBalanceChange.
        mfunPresenter.getMfunBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling into a destroyed activity.
        mfunPresenter.removeIView(this);
    }

    @Override
    public void onMfunBalanceChange(Wallet.WalletInfoResp info) {
        // tm is the unlock time in seconds; a lock whose time has passed is no longer frozen.
        double frozen = 0;
        // Cleared first so that a second update replaces the rows instead of adding to them.
        mAdapter.clear();
        for (Wallet.LockedToken locked : info.getLockedsList()) {
            // Whole seconds are compared, and the division truncates. With now at 999 999 ms (999
            // s), a lock with tm 1000 is still frozen. A lock with tm 999 is not, since the test
            // is strict.
            if (locked.getTm() > System.currentTimeMillis() / 1000) {
                frozen += locked.getToken();
                // One row per active lock, showing its amount and its unlock date from DateUtils.
                mAdapter.add(getString(R.string.mfun_unlock_item, decimalFormat.format(locked.getToken()), DateUtils.getNowDate(locked.getTm())));
            }
        }
        // Free and central tokens are added and locked ones are not, so free 10 and central 2.5
        // show as "12.5000".
        txtBalance.setText(decimalFormat.format(info.getFreeToken() + info.getCentralToken()));
        txtFrozen.setText(decimalFormat.format(frozen));
    }

    /**
     * The callbacks from here down belong to other screens and do nothing.
     */
    @Override public void onTransactionResponse(boolean success, String msg) { }
    @Override public void onTransactionTokenResponse(boolean success, String msg) { }
    @Override public void onHistoryResponse(boolean success, String msg, List<Transaction.MFunEvent> events) { }
    @Override public void transationColse(String transId) { }
    @Override public void onQrCreateResponse(boolean success, String data) { }
    @Override public void onScanQrResponse(boolean success, String msg, long uid) { }
    @Override public void taskStatusResponse(boolean success, String msg, Task.TaskStatusResp resp) { }
    @Override public void excuteTaskResponse(boolean success, String msg, Task.ExecuteTaskResp resp, int taskType) { }
    @Override public void onTradeResponse(boolean success, String msg) { }
    @Override public void onAddAccumulated(double amount) { }
    @Override public void exchangeResponse(boolean success, String msg) { }
    @Override public void downLoadRewardResponse(boolean success, String msg, CashReward.DownloadRewardResp resp) { }
    @Override public void onRakingList(boolean success, String msg, List<Mining.MiningRank> rankList) { }
    @Override public void meSettingResponse(boolean success, String msg, List<MeSettingOuterClass.MeSetting> list) { }
    @Override public void onTransferAccumulatedResponse(boolean success, String msg) { }
    @Override public void accountExpire() { }
    @Override public void onReTransactionResponse(boolean success, String msg, MfunPresenter.ReTransInfo info) { }
    @Override public void onRequestTransSms(boolean success, String msg) { }
    @Override public void onNewToken(boolean success, String reason, List<Mining.MiningCoins> coins) { }
}
