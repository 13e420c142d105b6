/*
 * A transfer screen: the user types a destination address and an amount, or fills the address by
 * scanning a QR code, and the transfer is handed to PaymentActivity. onCreate binds the views and
 * registers with the shared MfunPresenter, and onDestroy unregisters. A scan result comes back
 * through onActivityResult, is sent to the presenter with the loading overlay shown, and returns
 * through onScanQrResponse, which hides the overlay and stores the address and uid. Submit checks
 * the input and starts PaymentActivity for a result; this screen closes only if that result
 * reports success. Most presenter callbacks are left empty here.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.mirotor.mfun.sdk.ZxingUtils;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.utils.ToastUtils;

import java.util.List;

public class TransActivity extends Activity implements MfunContract.InnerFuncView {
    /**
     * Lets onActivityResult tell the payment screen's result apart from the scanner's.
     */
    private static final int REQUEST_PAY_CODE = 10011;

    @BindView(R2.id.edit_address)
    EditText editAddress;
    @BindView(R2.id.edit_mfun)
    EditText editMfun;
    @BindView(R2.id.transfer_code)
    View scanQR;
    @BindView(R2.id.view_bg)
    View loading;

    private MfunPresenter mfunPresenter;
    /**
     * Starts at 0 and changes only on a successful scan; an address typed by hand is sent with
     * whatever uid the last scan left, or 0 if there was none.
     */
    private long mToUid = 0;

    /**
     * Back and submit are matched by id, the scan button by reference to the bound view.
     */
    @OnClick({R2.id.btn_back, R2.id.btn_submit, R2.id.transfer_code})
    public void Onclick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_submit) {
            String toAddress = editAddress.getText().toString();
            String mfun = editMfun.getText().toString();
            // Both fields must be non-empty before any parsing; a blank amount never reaches
            // Double.valueOf.
            if (TextUtils.isEmpty(toAddress) || TextUtils.isEmpty(mfun)) {
                Toast.makeText(this, getString(R.string.mfun_input_all_please), Toast.LENGTH_SHORT).show();
                return;
            }
            double balance = 0;
            try {
                // Double.valueOf throws on text such as "1,5" or "abc", which shows the error
                // toast; "1e3" parses as 1000.0.
                balance= Double.valueOf(mfun);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.mfun_mfun_error), Toast.LENGTH_SHORT).show();
                return;
            }
            // Zero and negative amounts are refused, e.g. "0" or "-2" shows the token-count hint
            // instead of starting a payment.
            if (balance <= 0) {
                Toast.makeText(this, getString(R.string.mfun_token_number_hit), Toast.LENGTH_SHORT).show();
                return;
            }
            startToPay(toAddress, mToUid, balance);
        } else if (scanQR == v) {
            ZxingUtils.customScan(this);
        }
    }

    public void startToPay(String toAddress, long toUid, double balance) {
        // The extras carry the transfer flag, address, uid and amount under the keys "transfer",
        // "toAddress", "toUid" and "balance".
        Intent intentPayment = new Intent(this, PaymentActivity.class);
        intentPayment.putExtra("transfer", true);
        intentPayment.putExtra("toAddress", toAddress);
        intentPayment.putExtra("toUid", toUid);
        intentPayment.putExtra("balance", balance);
        startActivityForResult(intentPayment, REQUEST_PAY_CODE);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_tras);
        ButterKnife.bind(this);
        mfunPresenter = MfunPresenter.getInstance();
        // Registration is what makes the presenter deliver callbacks to this activity; onDestroy
        // removes it.
        mfunPresenter.addIView(this);
    }

    /**
     * Handles the result of a scanned QR code.
     */
    @Override
    public void onScanQrResponse(boolean success, String msg, long uid) {
        // Ends the overlay that onActivityResult showed when it sent the scanned code.
        hideLoading();
        if (success) {
            editAddress.setText(msg);
            // Stored for the next submit, which passes it to PaymentActivity with the address.
            mToUid = uid;
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReTransactionResponse(boolean success, String msg, MfunPresenter.ReTransInfo reTransInfo) {

    }

    @Override
    public void onTransactionResponse(boolean success, String msg) {

    }

    @Override
    public void onTradeResponse(boolean success, String msg) {

    }

    @Override
    public void onNewToken(boolean success, String msg, List<Mining.MiningCoins> miningCoins) {

    }

    @Override
    public void onRakingList(boolean success, String msg, List<Mining.MiningRank> miningRanks) {

    }

    @Override
    public void onAddAccumulated(double amount) {

    }

    @Override
    public void onTransferAccumulatedResponse(boolean success, String msg) {

    }

    @Override
    public void onTransactionTokenResponse(boolean success, String msg) {

    }

    @Override
    public void onRequestTransSms(boolean success, String msg) {

    }

    @Override
    public void onMfunBalanceChange(Wallet.WalletInfoResp walletInfoResp) {

    }

    @Override
    public void onHistoryResponse(boolean success, String msg, List<Transaction.MFunEvent> mFunEvents) {

    }

    @Override
    public void transationColse(String msg) {
        // One of only two callbacks here that act; it shows the presenter's message as a toast.
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void excuteTaskResponse(boolean success, String msg, Task.ExecuteTaskResp taskResp, int taskType) {

    }

    @Override
    public void taskStatusResponse(boolean success, String msg, Task.TaskStatusResp resp) {

    }

    @Override
    public void onQrCreateResponse(boolean success, String data) {

    }

    @Override
    public void exchangeResponse(boolean success, String msg) {

    }

    @Override
    public void accountExpire() {

    }

    @Override
    public void meSettingResponse(boolean success, String msg, List<MeSettingOuterClass.MeSetting> meSettings) {

    }

    @Override
    public void downLoadRewardResponse(boolean success, String msg, CashReward.DownloadRewardResp downloadRewardResp) {

    }

    private void hideLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first offered to the scan helper; a non-empty code is sent to the
        // presenter, and the overlay stays until onScanQrResponse hides it.
        String code = ZxingUtils.onActivityResult(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(code)) {
            MfunPresenter.getInstance().scanQrCode(code);
            showLoading();
        }
        // The screen closes only when the payment activity returns RESULT_OK with a "result" extra
        // of true; any other outcome leaves the entered data in place for another try.
        if (requestCode == REQUEST_PAY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                boolean result = data.getBooleanExtra("result", false);
                if (result) {
                    finish();
                }
            }
        }
    }

    private void showLoading() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy with no presenter assigned; removing the view stops
        // callbacks to a destroyed activity.
        if (mfunPresenter != null) {
            mfunPresenter.removeIView(this);
        }
    }
}
