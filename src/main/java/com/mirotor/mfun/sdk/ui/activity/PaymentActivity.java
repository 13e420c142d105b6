/*
 * Collects a payment password and an SMS code, then submits one of three kinds of payment through
 * MfunPresenter. Tapping smsCode sends the password to PrivatekeyPresenter for checking. Its
 * onVerityPassword callback starts a 60-second countdown and requests the SMS, while onError shows
 * a message. Submit parses the code, shows the loading overlay and picks a peer transfer or an
 * order payment by order type. The matching response callback hides the overlay, then either opens
 * PaySuccessActivity, sets RESULT_OK and finishes, or shows the error. The activity registers as a
 * view with both presenters in onCreate and unregisters in onDestroy.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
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
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.common.JsonUtils;
import com.mirotor.mfun.sdk.eth.ConfigPresenter;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;
import com.mirotor.mfun.sdk.eth.PrivateContract;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;
import com.mirotor.mfun.sdk.utils.ToastUtils;
import com.yogrt.common.NoFastClickUtils;

import java.io.File;
import java.util.List;

public class PaymentActivity extends Activity implements MfunContract.InnerFuncView, PrivateContract.IView {

  @BindView(R.id.view_bg)
  View viewBg;
  @BindView(com.mirotor.mfun.android.R.layout.mfun_dialog_task_complete)
  View payContainer;
  @BindView(R.id.edit_sms)
  EditText editSmsCode;
  @BindView(R.id.edit_password)
  EditText editPassword;
  @BindView(R.layout.design_bottom_sheet_dialog)
  TextView smsCode;
  @BindView(com.mirotor.mfun.android.R.layout.mfun_activity_freeze_balance)
  TextView submit;
  /**
   * 验证码时间
   */
  private int mVerificationTime;
  /**
   * Posts to the looper of the thread creating the activity, which is where UI updates in
   * mRunnable must run.
   */
  private Handler mHandler = new Handler(Looper.myLooper());
  private MfunPresenter mfunPresenter;
  /**
   * Each run lowers the count by one. Above zero it shows the remaining seconds and reschedules
   * itself one second later; at zero or below it re-enables smsCode with the resend text. Starting
   * from 60, the first run shows "59 S" and about 59 seconds later the button is usable again.
   */
  private Runnable mRunnable = new Runnable() {
    @Override
    public void run() {
      mVerificationTime--;
      if (mVerificationTime <= 0) {
        smsCode.setEnabled(true);
        smsCode.setText(R.string.mfun_resend);
      } else {
        smsCode.postDelayed(this, 1000);
        smsCode.setText(mVerificationTime + " S");
      }
    }

  };
  /**
   * Amount taken from the "balance" extra, 0 when absent. Transfers and type-0 orders send it.
   */
  private double balance;
  private MfunPayInfoActivity.OrderMessage orderMessage;
  /**
   * True selects the peer-transfer path on submit and SMS type 3.
   */
  private boolean isTrabsfer = false;
  private String toAddress;
  private long mToUid = 0;

  /**
   * Restarts the countdown and then asks the server for an SMS code. It is called only after the
   * password has passed verification.
   */
  private void sendSmsCode() {
    mHandler.removeCallbacks(mRunnable);
    editSmsCode.setClickable(true);
    mVerificationTime = 60;
    smsCode.setEnabled(false);
    mHandler.post(mRunnable);
    // Transfers request SMS type 3, and order payments request type 2.
    int transType;
    if (isTrabsfer) {
      transType = 3;
    } else {
      transType = 2;
    }
    mfunPresenter.requestTransSMS(transType);

  }

  /**
   * Dispatches by view: back closes, submit pays, and smsCode starts password verification.
   */
  @OnClick({2131492902, 2131492923, 2131492899, 2131493284})
  public void Onclick(View v) {
    if (v.getId() == R.id.btn_back) {
      PaymentActivity.this.finish();
    } else if (v.getId() == R.id.btn_submit) {
      String pwd = editPassword.getText().toString();
      String code = editSmsCode.getText().toString();
      // Both fields must be non-empty, and the code must parse as an int. "12a4" shows a toast and
      // stops before loading is shown, while "0123" is sent as 123.
      if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(code)) {
        int scmCode;
        try {
          scmCode = Integer.valueOf(code);
        } catch (Exception e) {
          Toast.makeText(this, "Mfun error", Toast.LENGTH_SHORT).show();
          return;
        }
        // The overlay stays up and blocks back until a response callback calls hideLoading.
        showLoading();
        if (isTrabsfer) {
          //平台币转账交易
          Log.e("tag", "Onclick: 一对一转账交易");
          mfunPresenter.transMFunToOther(toAddress, mToUid, balance, pwd, "transfer", scmCode);
        } else if (orderMessage.getOrderType() == 0) {
          try {
            //普通的交易cp
            Log.e("tag", "Onclick: 普通的交易cp");
            mfunPresenter.transaction(orderMessage.getOrderId(), balance, ConfigPresenter.get().getCpAddress(), orderMessage.getOrderName(), pwd, scmCode, orderMessage.getPrice(), orderMessage.getCountryCode());
          } catch (AndroidRuntimeException e) {
            e.printStackTrace();
          }
        } else if (orderMessage.getOrderType() == 1) {
          //直接交易Mfun代币
          Log.e("tag", "Onclick: 直接交易Mfun");
          try {
            // Any exception raised while building or sending this call is caught and only logged.
            mfunPresenter.transactionMfunToken(orderMessage.getOrderId(), Double.valueOf(orderMessage.getPrice()), ConfigPresenter.get().getOfficalAddress(), orderMessage.getOrderName(), pwd, scmCode, orderMessage.getPrice(), orderMessage.getCountryCode());
          } catch (Exception e) {
            Log.e("tag", "交易失败: " + e.getMessage());
          }
        }
      } else {
        Toast.makeText(this, "input all please", Toast.LENGTH_SHORT).show();
      }
    } else if (v == smsCode) {
      if (NoFastClickUtils.isFastClick()) {
        return;
      }
      String pwd = editPassword.getText().toString();
      // The password needs at least 8 characters before it is verified. The SMS is sent only from
      // the onVerityPassword callback.
      if (!TextUtils.isEmpty(pwd) && pwd.length() >= 8) {
        PrivatekeyPresenter.getInstance(this).verityPassword(editPassword.getText().toString());
      } else {
        Toast.makeText(this, getString(R.string.mfun_password_hint), Toast.LENGTH_SHORT).show();
      }
      // The keyboard is hidden whether or not verification was started.
      InputMethodManager imm = (InputMethodManager) PaymentActivity.this.getSystemService(INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.hideSoftInputFromWindow(editPassword.getWindowToken(), 0);
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads the same keys the launching intent uses, with defaults of 0, false and null when they
    // are absent.
    if (savedInstanceState != null) {
      orderMessage = JsonUtils.fromJson(savedInstanceState.getString("extra"), MfunPayInfoActivity.OrderMessage.class);
      balance = savedInstanceState.getDouble("balance");
      isTrabsfer = savedInstanceState.getBoolean("transfer");
      toAddress = savedInstanceState.getString("toAddress");
      mToUid = savedInstanceState.getLong("toUid");
    } else {
      orderMessage = JsonUtils.fromJson(getIntent().getStringExtra("extra"), MfunPayInfoActivity.OrderMessage.class);
      balance = getIntent().getDoubleExtra("balance", 0);
      isTrabsfer = getIntent().getBooleanExtra("transfer", false);
      toAddress = getIntent().getStringExtra("toAddress");
      mToUid = getIntent().getLongExtra("toUid", 0);
    }
    setContentView(R.layout.mfun_activity_payment);
    // Binding must follow setContentView, since the bound views come from that layout.
    ButterKnife.bind(this);
    mfunPresenter = MfunPresenter.getInstance();
    // Registration lets both presenters deliver the callbacks below. onDestroy undoes both
    // registrations.
    PrivatekeyPresenter.getInstance(this).addIView(this);
    mfunPresenter.addIView(this);
    changeLoadingView();
  }

  
  private void changeLoadingView() {
    // Waits for the first layout pass so the container has a measured height. It then sizes viewBg
    // to that height plus 10 px, so a container of 600 gives 610. The listener removes itself so
    // the resize happens once.
    payContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        payContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int containerHeight = payContainer.getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = viewBg.getLayoutParams();
        layoutParams.height = containerHeight + 10;
        viewBg.setLayoutParams(layoutParams);
      }
    });
    
  }

  @Override
  public void accountExpire() {

  }

  @Override
  public void onNewToken(boolean success, String msg, List<Mining.MiningCoins> coins) {

  }

  @Override
  public void onRakingList(boolean success, String msg, List<Mining.MiningRank> rankings) {

  }

  /**
   * 接口回调结果
   *
   * @param success
   * @param msg
   */
  @Override
  public void onTransactionResponse(boolean success, String msg) {
    // Success shows the token-transfer message and returns RESULT_OK with "result" set to true.
    hideLoading();
    if (success) {
      Intent intent = new Intent(this, PaySuccessActivity.class);
      intent.putExtra(MfunContacts.PAYSUCCESSTIPS, MfunContacts.PAYSUCCESSTRANSFER_TOKEN);
      startActivity(intent);
      setResult(RESULT_OK, new Intent().putExtra("result", success));
      finish();
    } else {
      ToastUtils.showToast(this, msg);
    }
  }

  @Override
  public void onVerityPassword() {
    //验证码
    sendSmsCode();
  }

  @Override
  public void onError(String errorInfo) {
    // The same fixed message is shown whatever errorInfo holds.
    ToastUtils.showToast(this, "Wrong password, please re-enter");
  }

  /**
   * 云端交易
   *
   * @param success
   * @param msg
   */
  @Override
  public void onTradeResponse(boolean success, String msg) {
    // Success shows the game message and returns RESULT_OK with "result" set to true.
    hideLoading();
    if (success) {
      Intent intent = new Intent(this, PaySuccessActivity.class);
      intent.putExtra(MfunContacts.PAYSUCCESSTIPS, MfunContacts.PAYSUCCESSTIPS_GAME);
      startActivity(intent);
      setResult(RESULT_OK, new Intent().putExtra("result", success));
      finish();
    } else {
      ToastUtils.showToast(this, msg);
    }
  }

  @Override
  public void onAddAccumulated(double amount) {

  }

  @Override
  public void onCreateKeyResponse(String address) {

  }

  @Override
  public void onExportPrivateKeyResponse(String privateKey) {

  }

  @Override
  public void onExportMnemonicCodeResponse(String words) {

  }

  @Override
  public void onExportJsonResponse(File file) {

  }

  @Override
  public void exchangeResponse(boolean success, String msg) {

  }

  @Override
  public void downLoadRewardResponse(boolean success, String msg, CashReward.DownloadRewardResp reward) {

  }

  @Override
  public void onScanQrResponse(boolean success, String msg, long uid) {

  }

  @Override
  public void meSettingResponse(boolean success, String msg, List<MeSettingOuterClass.MeSetting> list) {

  }

  @Override
  public void onImportJsonFile() {

  }

  @Override
  public void onImportPrivateKey() {

  }

  @Override
  public void onImportWords() {

  }

  @Override
  public void taskStatusResponse(boolean success, String erroe, Task.TaskStatusResp resp) {

  }

  @Override
  public void onQrCreateResponse(boolean success, String data) {

  }

  @Override
  public void onHistoryResponse(boolean success, String msg, List<Transaction.MFunEvent> events) {

  }

  @Override
  public void onMfunBalanceChange(Wallet.WalletInfoResp info) {

  }

  @Override
  public void onTransferAccumulatedResponse(boolean success, String msg) {

  }

  @Override
  public void onReTransactionResponse(boolean success, String error, MfunPresenter.ReTransInfo transInfo) {

  }

  @Override
  public void excuteTaskResponse(boolean success, String error, Task.ExecuteTaskResp executeTaskResp, int taskType) {

  }

  @Override
  public void onRequestTransSms(boolean success, String msg) {

  }

  /**
   * 平台币交易结果回调
   *
   * @param success
   * @param msg
   */
  @Override
  public void onTransactionTokenResponse(boolean success, String msg) {
    // Success shows the reward message. RESULT_OK is set without data here, unlike the other two
    // success paths.
    hideLoading();
    if (success) {
      Intent intent = new Intent(this, PaySuccessActivity.class);
      intent.putExtra(MfunContacts.PAYSUCCESSTIPS, MfunContacts.PAYSUCCESSTIPS_REWARD);
      setResult(RESULT_OK);
      startActivityForResult(intent, 123);
      finish();
    } else {
      ToastUtils.showToast(this, msg);
    }
  }

  /**
   * The loading flag changes only when viewBg is bound, so the flag and the overlay stay in step.
   */
  public void showLoading() {
    if (viewBg != null) {
      viewBg.setVisibility(View.VISIBLE);
      isLoading = true;
    }
  }

  public void hideLoading() {
    if (viewBg != null) {
      viewBg.setVisibility(View.GONE);
      isLoading = false;
    }
  }

  @Override
  public void transationColse(String transId) {
    setResult(RESULT_OK, new Intent().putExtra("result", false));
    finish();
  }

  /**
   * Set by showLoading and hideLoading. While it is true, onBackPressed ignores back presses.
   */
  private boolean isLoading;

  @Override
  public void onBackPressed() {
    if (isLoading) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // mfunPresenter is assigned in onCreate, hence the null check here.
    if (mfunPresenter != null) {
      mfunPresenter.removeIView(this);
    }
    PrivatekeyPresenter.getInstance(this).removeIView(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any OK result from a started activity, such as the request-123 success screen, is passed on
    // as RESULT_OK and this screen closes.
    if (resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }
}
