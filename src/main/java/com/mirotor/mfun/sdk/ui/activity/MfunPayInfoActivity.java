/*
 * Shows one order with the wallet balance before paying. The order travels as JSON under the
 * "extra" key: startPayinfo puts it in the launching intent, onCreate reads it back, and
 * onSaveInstanceState writes it again so a recreated screen shows the same order. While the screen
 * is open it is registered with the shared MfunPresenter, which delivers balance updates to
 * onMfunBalanceChange. The latest balance is handed to PaymentActivity with the order.
 * Registration happens in onCreate and is undone in onDestroy.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.akasanet.mfun.proto.cash.CashReward;
import com.akasanet.mfun.proto.config.MeSettingOuterClass;
import com.akasanet.mfun.proto.config.Task;
import com.akasanet.mfun.proto.mining.Mining;
import com.akasanet.mfun.proto.transaction.Transaction;
import com.akasanet.mfun.proto.wallet.Wallet;
import com.mirotor.mfun.sdk.MfunSdkPresenter;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.common.JsonUtils;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Shows an order and the wallet balance; pay opens PaymentActivity for a result, whose outcome goes to the
 * host's callbacks (MfunSdkPresenter.onPayResult) before this screen closes.
 */
public class MfunPayInfoActivity extends Activity implements MfunContract.InnerFuncView {
    /**
     * Request code that onActivityResult matches, so only the PaymentActivity result is reported
     * to the host.
     */
    private static final int PAY_REQUEST_CODE = 1;
    /**
     * Parsed from the "extra" JSON in onCreate; when it comes back null the screen closes at once.
     */
    private OrderMessage orderMessage;
    /**
     * Last spendable balance shown; it stays 0 until onMfunBalanceChange runs, and it goes to
     * PaymentActivity as the "balance" extra.
     */
    private double balance;
    private TextView txtBalance;
    private MfunPresenter mfunPresenter;
    /**
     * Always four decimals, e.g. a balance of 1.5 is shown as 1.5000 and 0 as 0.0000.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0000");

    /**
     * An order to pay: type 0 is a CP order (MfunSdk.startPay), 1 an order paid in tokens (MfunSdk.paymentToken).
     */
    public static class OrderMessage {
        private String countryCode;
        private String orderId;
        private String price;
        private String payee;
        private String orderName;
        private int orderType;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
    }

    /**
     * The order is serialised with JsonUtils, and onCreate parses it back with the same helper.
     */
    public static void startPayinfo(Context context, OrderMessage orderMessage) {
        Intent intent = new Intent(context, MfunPayInfoActivity.class);
        intent.putExtra("extra", JsonUtils.toJson(orderMessage));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so after recreation the order is the one written by
        // onSaveInstanceState.
        String extra = savedInstanceState != null ? savedInstanceState.getString("extra") : getIntent().getStringExtra("extra");
        orderMessage = JsonUtils.fromJson(extra, OrderMessage.class);
        // When no order could be read, the screen finishes before inflating its layout, so no view
        // or presenter field is set and onDestroy must tolerate that.
        if (orderMessage == null) {
            finish();
            return;
        }
        // The detail text fills mfun_order_detail with the order id, the payee and the price, in
        // that order.
        setContentView(R.layout.mfun_activity_pay_info);
        ((TextView) findViewById(R.id.order)).setText(orderMessage.getOrderName());
        ((TextView) findViewById(R.id.text_detail)).setText(getString(R.string.mfun_order_detail,
                orderMessage.getOrderId(), orderMessage.getPayee(), orderMessage.getPrice()));
        txtBalance = findViewById(R.id.my_balance);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order and the current balance go to PaymentActivity, and its answer comes back to
        // onActivityResult under PAY_REQUEST_CODE.
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MfunPayInfoActivity.this, PaymentActivity.class);
                intent.putExtra("extra", JsonUtils.toJson(orderMessage));
                intent.putExtra("balance", balance);
                startActivityForResult(intent, PAY_REQUEST_CODE);
            }
        });
        // Registering first means later balance pushes reach this screen. Cached wallet info is
        // shown at once, otherwise 0.0000, and getMfunBalance is then called to refresh it.
        mfunPresenter = MfunPresenter.getInstance();
        mfunPresenter.addIView(this);
        Wallet.WalletInfoResp info = mfunPresenter.getmWalletInfo();
        if (info != null) {
            onMfunBalanceChange(info);
        } else {
            txtBalance.setText(decimalFormat.format(0));
        }
        mfunPresenter.getMfunBalance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PAY_REQUEST_CODE) {
            return;
        }
        // PaymentActivity answers RESULT_OK with "result" (false when the transaction was closed), or RESULT_OK
        // without data after a token payment; anything else is a payment left unfinished.
        boolean success = resultCode == RESULT_OK && (data == null || data.getBooleanExtra("result", false));
        // For example, RESULT_OK with result=false reports (false, "failed"), and so does any
        // other result code such as the default RESULT_CANCELED. In every case this screen
        // finishes afterwards.
        MfunSdkPresenter.getInstanll().onPayResult(success, success ? "success" : "failed");
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the order in the bundle that onCreate reads first when the activity is recreated.
        outState.putString("extra", JsonUtils.toJson(orderMessage));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mfunPresenter is still null when onCreate ended early for a missing order, and the check
        // skips removing a view that was never added.
        if (mfunPresenter != null) {
            mfunPresenter.removeIView(this);
        }
    }

    @Override
    public void onMfunBalanceChange(Wallet.WalletInfoResp info) {
        // The spendable balance, as on the me tab: free plus central tokens.
        balance = info.getFreeToken() + info.getCentralToken();
        txtBalance.setText(decimalFormat.format(balance));
    }

    /**
     * These remaining InnerFuncView callbacks are not used by this screen and do nothing.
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
