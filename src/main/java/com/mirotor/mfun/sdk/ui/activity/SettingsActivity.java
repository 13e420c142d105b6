/*
 * Shows the wallet address with a copy action and the app version, plus rows for exporting the
 * wallet and opening a web page. The address comes from PrivatekeyPresenter. When the address is
 * empty, the address title and row are hidden and exporting is refused with a toast. One onClick
 * handles every bound view by comparing it with the fields. Taps on the version text are counted
 * in time windows held by clickCount and windowEndTime.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;

public class SettingsActivity extends Activity {

  @BindView(R2.id.btn_back)
  View back;

  @BindView(R2.id.layout_name)
  View layoutName;

  @BindView(R2.id.layout_export)
  View layoutExport;

  @BindView(R2.id.layout_address)
  View layoutAddress;

  @BindView(R2.id.txt_address_title)
  TextView txtAdTitle;

  @BindView(R2.id.txt_address)
  TextView txtAddress;

  @BindView(R2.id.txt_copy)
  View copy;

  @BindView(R2.id.layout_about)
  View about;

  @BindView(R2.id.txt_version)
  TextView txtVersion;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mfun_activity_settting);
    ButterKnife.bind(this);

    String address = PrivatekeyPresenter.getInstance(this).getAddress();
    if (TextUtils.isEmpty(address)) {
      txtAdTitle.setVisibility(View.GONE);
      layoutAddress.setVisibility(View.GONE);
    } else {
      txtAdTitle.setVisibility(View.VISIBLE);
      layoutAddress.setVisibility(View.VISIBLE);
      txtAddress.setText(address);
    }


    String versionName;
    PackageManager manager = getPackageManager();
    try {
      PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
      // The installed versionName gets a V prefix, so 2.3 becomes V2.3; V1.0.0 is the fallback
      // when the package cannot be found.
      versionName = "V" + info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      versionName = "V1.0.0";
    }

    txtVersion.setText(versionName);
  }


  @OnClick({R2.id.txt_version,R2.id.txt_copy,R2.id.btn_back,R2.id.layout_name,R2.id.layout_export,R2.id.layout_about})
  public void onClick(View v){
    if(v == back){
      finish();
    }else if(v == layoutExport){
      if(!TextUtils.isEmpty(PrivatekeyPresenter.getInstance(this).getAddress())){
        ActivityStartManager.startExportWalletScreen(this);
      }else {
        Toast.makeText(this,getString(R.string.mfun_no_wallet),Toast.LENGTH_SHORT).show();
      }
    }else if(v == copy){
      ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      // Copies the text currently shown in txtAddress under the clip label mfun.
      ClipData cd = ClipData.newPlainText("mfun", txtAddress.getText().toString());
      cm.setPrimaryClip(cd);
      Toast.makeText(this, getString(R.string.mfun_copy_success), Toast.LENGTH_SHORT).show();
    }else if(v == txtVersion){
    long currentClickTime = System.currentTimeMillis();
        // A tap after windowEndTime opens a new 20-second window and counts as 1; a tap at or
        // before it adds 1. With the first tap at 0 ms the window ends at 20000 ms. The 21st tap
        // before then starts TransActivity, and so does every later tap in that window.
        if(currentClickTime > windowEndTime){
          windowEndTime = currentClickTime+20*1000;
          clickCount = 1;
        }else {
          clickCount++;
        }
        // more than 20 taps within the window opens the hidden transaction screen
        if(clickCount > 20){
          startActivity(new Intent(this,TransActivity.class));
        }

    }else if(v == about){
      WebActivity.startWeb(this,"https://app-terms.example/terms_and_conditions");
    }

  }



  /**
   * windowEndTime is the end of the current tap window in ms. It starts at 0, so the first tap always
   * opens a new window.
   */
  private int clickCount;
  private long windowEndTime;

}
