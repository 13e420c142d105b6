/*
 * Lets the user redeem a CD key. The typed key goes to the shared MfunPresenter, and a full-screen
 * overlay blocks the form while the request runs. The presenter's exchangeResponse callback then
 * clears the overlay and reports the outcome in a toast plus a non-cancelable ResultDialog. The
 * activity adds itself to the presenter with addIView in onCreate and removes itself in onDestroy.
 * Of the InnerFuncView callbacks, only exchangeResponse does anything on this screen.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.ui.dialog.ResultDialog;

import java.util.List;

public class ExchangeActivity extends FragmentActivity implements MfunContract.InnerFuncView {
    @BindView(R2.id.edit_key)
    EditText editKey;
    /**
     * Full-screen overlay shown while an exchange is pending. It also has a click listener, so
     * taps on it are consumed and reach OnClick, where they do nothing, instead of landing on the
     * form beneath.
     */
    @BindView(R2.id.view_bg)
    View loading;
    @BindView(R2.id.result)
    TextView result;
    @BindView(R2.id.btn_back)
    View back;
    @BindView(R2.id.btn_submit)
    View submit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        // The overlay starts hidden, so the form can be used until a key is submitted.
        hideLoading();
        // Registering here is what lets exchangeResponse below be delivered to this activity. It
        // is paired with removeIView in onDestroy.
        MfunPresenter.getInstance().addIView(this);
    }

    @OnClick({R2.id.btn_back,R2.id.btn_submit,R2.id.view_bg})
    public void OnClick(View v) {
        // Runs for every bound click, including taps on the overlay, before the branch on which
        // view was tapped.
        KeyboardUtil.hide(this);
        // Views are matched by identity against the bound fields, so this depends on
        // ButterKnife.bind having filled them in onCreate.
        if (v == back) {
            finish();
        } else if (v == submit) {
            String key = editKey.getText().toString();
            // An empty key sends nothing and shows no message, and the overlay stays hidden.
            if (!TextUtils.isEmpty(key)) {
                // The overlay goes up before the request so the form can't be used again while
                // this one is pending. exchangeResponse takes it down.
                showLoading();
                MfunPresenter.getInstance().exchangeCDkey(key);
            }
        } else if (v == loading) {
            // clicks on the loading overlay are swallowed
        }
    }

    private void hideLoading() {
        // Guarded against an unbound field, so a call before binding or after unbinding does
        // nothing instead of throwing.
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void exchangeResponse(boolean success, String msg) {
        hideLoading();
        if (success) {
            Toast.makeText(this, "Cdkey was successfully exchanged", Toast.LENGTH_SHORT).show();
            showResultDialog("SUCCESS", null, null);
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            showResultDialog("FAILED", msg,null);
        }
    }

    public void showResultDialog(String title, String result, View.OnClickListener listener) {
        // Skips the dialog when the response arrives after finish(), since the activity's fragment
        // manager is about to be torn down.
        if (!isFinishing()) {
            ResultDialog dialog = new ResultDialog();
            dialog.init(title,result,listener);
            // Non-cancelable, so a back press or an outside touch won't dismiss it. Both callers
            // pass a null listener, so closing is left to whatever ResultDialog itself offers.
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(),"exchange");
        }
    }

    @Override
    public void transationColse(String hash) {

    }

    @Override
    public void accountExpire() {

    }

    @Override
    public void onTransactionResponse(boolean success, String msg) {

    }

    @Override
    public void onTransactionTokenResponse(boolean success, String msg) {

    }

    @Override
    public void onTradeResponse(boolean success, String msg) {

    }

    @Override
    public void onReTransactionResponse(boolean success, String msg, MfunPresenter.ReTransInfo reTransInfo) {

    }

    @Override
    public void onHistoryResponse(boolean success, String msg, List<Transaction.MFunEvent> list) {

    }

    @Override
    public void onRakingList(boolean success, String msg, List<Mining.MiningRank> list) {

    }

    @Override
    public void onTransferAccumulatedResponse(boolean success, String msg) {

    }

    @Override
    public void onAddAccumulated(double amount) {

    }

    @Override
    public void onNewToken(boolean success, String msg, List<Mining.MiningCoins> list) {

    }

    @Override
    public void onRequestTransSms(boolean success, String msg) {

    }

    @Override
    public void onQrCreateResponse(boolean success, String data) {

    }

    @Override
    public void onScanQrResponse(boolean success, String msg, long uid) {

    }

    @Override
    public void onMfunBalanceChange(Wallet.WalletInfoResp walletInfoResp) {

    }

    @Override
    public void taskStatusResponse(boolean success, String msg, Task.TaskStatusResp taskStatusResp) {

    }

    @Override
    public void excuteTaskResponse(boolean success, String msg, Task.ExecuteTaskResp executeTaskResp, int taskType) {

    }

    @Override
    public void downLoadRewardResponse(boolean success, String msg, CashReward.DownloadRewardResp downloadRewardResp) {

    }

    @Override
    public void meSettingResponse(boolean success, String msg, List<MeSettingOuterClass.MeSetting> list) {

    }

    @Override
    protected void onDestroy() {
        // Undoes the addIView from onCreate before the activity is torn down.
        MfunPresenter.getInstance().removeIView(this);
        super.onDestroy();
    }
}
