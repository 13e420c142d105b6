/*
 * Lists countries from PhoneNumberManager and returns the chosen one to the caller. The previously
 * selected code comes from the launching intent, or from the saved state after recreation, and is
 * handed to the adapter. Tapping a row puts the country code, phone match value and minimum phone
 * length into the result intent, sets RESULT_OK and closes. Leaving through the back button sets
 * no result.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotor.mfun.sdk.ConstantMfun;
import com.mirotor.mfun.sdk.PhoneNumberManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;

import java.util.List;

public class SelectCountyActivity extends Activity {

  @BindView(R2.id.txt_title)
  TextView txtTitle;

  @BindView(R2.id.recycle_result)
  RecyclerView mResultRecycle;

  CountryCodeAdapter mAdapter;

  List<PhoneNumberManager.Country> mData;

  private String mLastCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mfun_activity_selectcountry);
    ButterKnife.bind(this);

    txtTitle.setText(R.string.mfun_select_country);
    // Saved state wins over the intent, and onSaveInstanceState writes the same key, so the code
    // survives recreation.
    if(savedInstanceState != null){
      mLastCode = savedInstanceState.getString(ConstantMfun.BUNDLE_COUNTRY_CODE);
    }else {
      mLastCode = getIntent().getStringExtra(ConstantMfun.BUNDLE_COUNTRY_CODE);
    }

    findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // 设置recyclerview
    mResultRecycle.setHasFixedSize(true);
    mResultRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mAdapter = new CountryCodeAdapter(this,new CountryCodeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(PhoneNumberManager.Country country) {
        Intent data = new Intent();
        data.putExtra(ConstantMfun.BUNDLE_COUNTRY_CODE,country.getCountryCode());
        data.putExtra(ConstantMfun.BUNDLE_PHONE_MATCH,country.getCountryPhoneMatch());
        data.putExtra(ConstantMfun.BUNDLE_PHONE_MIN_LENGTH,country.getMinLength());
        setResult(Activity.RESULT_OK,data);
        finish();
      }
    });

    mResultRecycle.setAdapter(mAdapter);
    mData = PhoneNumberManager.getCountryList();
    mAdapter.setNewDate(mData,"");
    mAdapter.setLastCode(mLastCode);
  }

  @Override
  protected void onDestroy() {
    if(mAdapter != null){
      // Null-checked in case onCreate stopped before the adapter was created.
      mAdapter.destroy();
    }
    super.onDestroy();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putString(ConstantMfun.BUNDLE_COUNTRY_CODE,mLastCode);
    super.onSaveInstanceState(outState);
  }


}
