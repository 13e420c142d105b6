/*
 * Shows an address returned by the shared MfunPresenter as a QR code and lets the user save that
 * code as a JPEG in the public DCIM folder. onCreate registers with the presenter, shows the
 * loading overlay and asks for a code. The answer comes back through onQrCreateResponse, which
 * hides the overlay and, on success, keeps the address in mAddress and draws it. Saving re-encodes
 * mAddress, and on Android M and later first needs the storage write permission. If that
 * permission is missing, it is requested and onRequestPermissionsResult retries the save.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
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
import com.mirotor.mfun.sdk.ZxingUtils;
import com.mirotor.mfun.sdk.common.PermissionUtls;
import com.mirotor.mfun.sdk.eth.MfunContract;
import com.mirotor.mfun.sdk.eth.MfunPresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class QrcodeActivity extends Activity implements MfunContract.InnerFuncView {

  @BindView(R2.id.btn_back)
  ImageView back;

  @BindView(R2.id.img_qr)
  ImageView qrImage;

  @BindView(R2.id.bt_save)
  TextView saveImage;

  @BindView(R2.id.view_bg)
  View viewBg;

  /**
   * Stays null until a successful onQrCreateResponse; the save button refuses to save while it is
   * empty.
   */
  private String mAddress = null;

  private boolean isLoading = false;
  private static final int REQUEST_PERMISS_STORAGE = 10001;
  private static final String[] savePicsPermissions = new String[]{
      Manifest.permission.WRITE_EXTERNAL_STORAGE,};

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mfun_activity_qrcode);
    ButterKnife.bind(this);

    MfunPresenter.getInstance().addIView(this);

    showLoading();
    // The result arrives later through onQrCreateResponse, which is what hides the overlay shown
    // above.
    MfunPresenter.getInstance().genQrCode();

    // Makes the QR image square once its width is known: after the first layout pass the height is
    // set to the measured width, so a width of 600 px gives a 600 px tall view. The listener
    // removes itself first because setLayoutParams causes another layout pass, which would
    // otherwise call it again on every layout.
    qrImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        qrImage.getViewTreeObserver().removeOnGlobalLayoutListener(this); //记得移除

        ViewGroup.LayoutParams layoutParams = qrImage.getLayoutParams();
        layoutParams.height = qrImage.getMeasuredWidth();
        qrImage.setLayoutParams(layoutParams);
      }
    });
  }


  @OnClick({R2.id.btn_back,R2.id.bt_save})
  public void Onclick(View view){
    // Clicks are told apart by comparing the clicked view with the bound fields, so binding must
    // have run before any click arrives.
    if(view == back){
      finish();
    }else if(view == saveImage){
      // mAddress is empty until a QR code was created successfully, so this also covers a tap
      // while loading or after a failed request.
      if (!TextUtils.isEmpty(mAddress)) {
        saveImageToGallery(this, ZxingUtils.encodeAsBitmap(mAddress));
      } else {
        Toast.makeText(this, getText(R.string.mfun_address_is_invalid), Toast.LENGTH_SHORT).show();
      }
    }
  }


  public void saveImageToGallery(Context context, Bitmap bmp) {
    // Before Android M the manifest grant is enough. From M on, a missing runtime permission
    // starts a request and ends this call, and the save is retried from
    // onRequestPermissionsResult.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!PermissionUtls.check(this, savePicsPermissions)) {
        PermissionUtls.request(this, savePicsPermissions, REQUEST_PERMISS_STORAGE);
        return;
      }
    }
    // 首先保存图片
    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      // Returns without any toast when external storage is not mounted.
      return;
    }
    File dcimDir = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DCIM).getAbsoluteFile();
    if (!dcimDir.exists()) {
      // mkdir creates only this one directory and its result is not checked; a failure surfaces as
      // FileNotFoundException below.
      dcimDir.mkdir();
    }
    // The timestamp keeps names distinct between saves, e.g. a clock of 1500 ms gives
    // Mfun_1500.jpg.
    String fileName = "Mfun_" + System.currentTimeMillis() + ".jpg";
    File imageFile = new File(dcimDir, fileName);
    // try-with-resources closes the stream on success and failure alike; each failure toasts and
    // returns before the success toast and the scan broadcast.
    try (FileOutputStream fos = new FileOutputStream(imageFile)) {
      bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      fos.flush();
    } catch (FileNotFoundException e) {
      Toast.makeText(this, "save fail", Toast.LENGTH_LONG).show();
      e.printStackTrace();
      return;
    } catch (IOException e) {
      Toast.makeText(this, "save fail", Toast.LENGTH_LONG).show();
      e.printStackTrace();
      return;
    }
    Toast.makeText(this, "save success", Toast.LENGTH_LONG).show();
    // 最后通知图库更新
    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
        Uri.parse("file://" + imageFile.getAbsolutePath())));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Runs for any request code and retries the save whenever the storage permission is now held,
    // so a denial simply ends here with no message.
    if (PermissionUtls.check(this, savePicsPermissions)) {
      saveImageToGallery(this, ZxingUtils.encodeAsBitmap(mAddress));
    }
  }


  /**
   * Both toggles act only when viewBg is bound, and isLoading changes together with the overlay's
   * visibility.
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
  public void onQrCreateResponse(boolean success, String addr) {
    hideLoading();
    // On failure the overlay is still hidden, but the image and mAddress stay as they were.
    if (success) {
      mAddress = addr;
      Bitmap qrBitmap = ZxingUtils.encodeAsBitmap(addr);
      qrImage.setImageBitmap(qrBitmap);
    }
  }

  /**
   * The remaining InnerFuncView callbacks are left empty; this screen reacts only to QR creation
   * results.
   */
  @Override
  public void onRequestTransSms(boolean status, String msg) {

  }

  @Override
  public void onTransactionResponse(boolean status, String message) {

  }

  @Override
  public void onTransactionTokenResponse(boolean status, String message) {

  }

  @Override
  public void onHistoryResponse(boolean success, String message, List<Transaction.MFunEvent> events) {

  }

  @Override
  public void onScanQrResponse(boolean success, String address, long uid) {

  }

  @Override
  public void downLoadRewardResponse(boolean success, String msg, CashReward.DownloadRewardResp resp) {

  }

  @Override
  public void onAddAccumulated(double accumulated) {

  }

  @Override
  public void accountExpire() {

  }

  @Override
  public void onTransferAccumulatedResponse(boolean success, String msg) {

  }

  @Override
  public void taskStatusResponse(boolean success, String msg, Task.TaskStatusResp taskStatusResp) {

  }

  @Override
  public void excuteTaskResponse(boolean success, String msg, Task.ExecuteTaskResp executeTaskResp,
      int taskid) {

  }

  @Override
  public void meSettingResponse(boolean success, String msg, List<MeSettingOuterClass.MeSetting> meSettingList) {

  }

  @Override
  public void onRakingList(boolean success, String msg, List<Mining.MiningRank> rankList) {

  }

  @Override
  public void onTradeResponse(boolean success, String message) {

  }

  @Override
  public void onNewToken(boolean success, String msg, List<Mining.MiningCoins> coins) {

  }

  @Override
  public void onMfunBalanceChange(Wallet.WalletInfoResp walletInfoResp) {

  }

  @Override
  public void exchangeResponse(boolean success, String msg) {

  }

  @Override
  public void transationColse(String transId) {

  }

  @Override
  public void onReTransactionResponse(boolean status, String message, MfunPresenter.ReTransInfo reTransInfo) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Undoes the addIView registration made in onCreate.
    MfunPresenter.getInstance().removeIView(this);
  }


}
