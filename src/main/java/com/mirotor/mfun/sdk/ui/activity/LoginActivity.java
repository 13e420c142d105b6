/*
 * Runs phone login and registration as one screen with three modes. setMode reshapes the shared
 * fields for each mode, and back steps down one mode at a time. submit validates the phone, the
 * text field and the agreement box, and then either moves from the code step to the password step
 * or calls UserPresenter. onRequestVerifyResponse and onLoginResponse handle the answers. Phone
 * and country are saved before each request and prefilled on the next visit.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.ConstantMfun;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.MfunSdkPresenter;
import com.mirotor.mfun.sdk.PhoneNumberManager;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.eth.UserContract;
import com.mirotor.mfun.sdk.eth.UserPresenter;
import com.mirotor.mfun.sdk.utils.ToastUtils;

/**
 * Phone login. Password login, or registration in two steps: the SMS code with name and referral
 * code first, then the password. The chosen country's code, phone pattern and minimum length check
 * the number. A login ends with RESULT_OK and MfunCallback.onLoginResult(true, uid).
 */
public class LoginActivity extends Activity implements UserContract.IView {
    /**
     * Identifies the country picker's result in onActivityResult.
     */
    private static final int REQUEST_COUNTRY = 100;
    private static final String PRIVACY_URL = "https://app-terms.example/terms_and_conditions";

    @BindView(R2.id.btn_create)
    TextView btnCreate;
    @BindView(R2.id.tv_private)
    TextView textPrivate;
    @BindView(R2.id.btn_back)
    ImageView btnBack;
    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.title_line)
    View titleLine;
    @BindView(R2.id.edit_phone)
    EditText editPhone;
    @BindView(R2.id.tv_pw_title)
    TextView tvPassWordTilte;
    @BindView(R2.id.tv_number_title)
    TextView tvPhoneNumberTilte;
    @BindView(R2.id.line_username)
    View lineUserName;
    @BindView(R2.id.line_refer_code)
    View lineReferCode;
    @BindView(R2.id.edit_pwd)
    EditText editPwd;
    @BindView(R2.id.edit_name)
    EditText editName;
    @BindView(R2.id.edit_refer_code)
    EditText editReferCode;
    @BindView(R2.id.btn_next)
    TextView btnNext;
    @BindView(R2.id.btn_verification)
    TextView btnVerification;
    @BindView(R2.id.btn_choose_country)
    TextView btnChooseCountry;
    @BindView(R2.id.view_bg)
    View viewBg;
    @BindView(R2.id.tv_or)
    View viewOr;
    @BindView(R2.id.container_private)
    View containerPrivate;
    @BindView(R2.id.container_choose_country)
    View containerSelectCountry;
    @BindView(R2.id.select_private)
    CheckBox selectPrivate;
    @BindView(R2.id.parentLy)
    RelativeLayout parentLy;

    // 0 = password login, 1 = registration: SMS code, name and referral code, 2 = registration: password
    private int mMode;
    private String mCountryCode;
    /**
     * Regex the whole phone must match; an empty pattern skips this check.
     */
    private String mPhoneMatch;
    private int mMinLength;
    /**
     * The code entered in mode 1 is kept for the mode 2 request and refills the field when the
     * user steps back.
     */
    private String mSmsCode;
    /**
     * Countdown of the resend button; null until a code has been sent.
     */
    private CountDownTimer mTimer;
    private UserPresenter mUserPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_login);
        ButterKnife.bind(this);
        mUserPresenter = UserPresenter.getInstance();
        mUserPresenter.addIView(this);
        // The last used country and phone are offered again.
        String lastCountry = DataUtils.get(MfunContacts.KEY_COUNTRY_CODE, String.class);
        // Falls back to the first country. Without a saved code nothing matches, and since the
        // loop never breaks, the last of two equal codes would win.
        PhoneNumberManager.Country country = PhoneNumberManager.getCountryList().get(0);
        for (PhoneNumberManager.Country item : PhoneNumberManager.getCountryList()) {
            if (item.getCountryCode().equals(lastCountry)) {
                country = item;
            }
        }
        setCountry(country.getCountryCode(), country.getCountryPhoneMatch(), country.getMinLength());
        editPhone.setText(DataUtils.get(MfunContacts.KEY_MOBILE, String.class));
        setMode(0);
    }

    private void setCountry(String code, String phoneMatch, int minLength) {
        mCountryCode = code;
        mPhoneMatch = phoneMatch;
        mMinLength = minLength;
        btnChooseCountry.setText(code);
    }

    /**
     * The field editPwd serves as the numeric SMS-code field in mode 1 and as the password field
     * otherwise. Mode 2 locks the phone so that the code stays tied to that number. In mode 2, for
     * example, the title and the button both read register, the code-step rows are hidden and the
     * phone cannot be edited.
     */
    private void setMode(int mode) {
        mMode = mode;
        txtTitle.setText(mode == 0 ? R.string.mfun_login : R.string.mfun_register);
        int codeStep = mode == 1 ? View.VISIBLE : View.GONE;
        lineUserName.setVisibility(codeStep);
        lineReferCode.setVisibility(codeStep);
        btnVerification.setVisibility(codeStep);
        btnCreate.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        viewOr.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        editPhone.setEnabled(mode != 2);
        tvPassWordTilte.setText(mode == 1 ? R.string.mfun_sms_code_hint : R.string.mfun_login_password);
        editPwd.setInputType(mode == 1 ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // On the first visit mSmsCode is null, and TextView shows null as empty text.
        editPwd.setText(mode == 1 ? mSmsCode : "");
        btnNext.setText(mode == 0 ? R.string.mfun_login : mode == 1 ? R.string.mfun_next : R.string.mfun_register);
    }

    @OnClick({R2.id.btn_create, R2.id.tv_private, R2.id.btn_back, R2.id.btn_next, R2.id.btn_verification, R2.id.view_bg, R2.id.container_choose_country, R2.id.parentLy})
    public void onClick(View v) {
        // Every handled click hides the keyboard first.
        KeyboardUtil.hide(this);
        if (v == btnBack) {
            // Back goes from 2 to 1 and from 1 to 0, and finishes only from login.
            if (mMode == 0) {
                finish();
            } else {
                setMode(mMode - 1);
            }
        } else if (v == btnCreate) {
            setMode(1);
        } else if (v == textPrivate) {
            WebActivity.startWeb(this, PRIVACY_URL);
        } else if (v == containerSelectCountry) {
            ActivityStartManager.startSelectCountry(this, mCountryCode, REQUEST_COUNTRY);
        } else if (v == btnVerification) {
            String phone = checkPhone();
            if (phone != null) {
                // Disabled to stop repeated sends. It is enabled again on failure or when the
                // countdown ends.
                btnVerification.setEnabled(false);
                mUserPresenter.requestVerifyCode(mCountryCode, phone);
            }
        } else if (v == btnNext) {
            submit();
        }
        // viewBg swallows clicks while a request runs; parentLy only hides the keyboard
    }

    /**
     * Returns the trimmed phone, or null after a toast. With mMinLength 9, "81234" fails on
     * length. A long enough number must still match mPhoneMatch in full, because String.matches
     * anchors the pattern at both ends.
     */
    private String checkPhone() {
        String phone = editPhone.getText().toString().trim();
        if (phone.length() < mMinLength || (!TextUtils.isEmpty(mPhoneMatch) && !phone.matches(mPhoneMatch))) {
            ToastUtils.showToast(this, R.string.mfun_phone_error);
            return null;
        }
        return phone;
    }

    private void submit() {
        String phone = checkPhone();
        if (phone == null) {
            return;
        }
        // Holds the SMS code in mode 1 and the password in modes 0 and 2.
        String password = editPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, mMode == 1 ? R.string.mfun_input_sms_code : R.string.mfun_input_login_password);
            return;
        }
        // The agreement is required in every mode, including the code step that makes no request.
        if (!selectPrivate.isChecked()) {
            ToastUtils.showToast(this, R.string.mfun_agree_private_please);
            return;
        }
        // No request is sent here; the server judges the code only when mode 2 registers.
        if (mMode == 1) {
            mSmsCode = password;
            setMode(2);
            return;
        }
        // Stored before the request: UserPresenter.syncCookie reads them when the login arrives.
        DataUtils.put(MfunContacts.KEY_MOBILE, phone);
        DataUtils.put(MfunContacts.KEY_COUNTRY_CODE, mCountryCode);
        // Covers the form until onLoginResponse hides it, so no second request can start.
        viewBg.setVisibility(View.VISIBLE);
        if (mMode == 0) {
            mUserPresenter.loginByPassword(mCountryCode, phone, password);
        } else {
            // Registration pairs the code saved in step 1 with the password entered now, plus the
            // optional name and referral code.
            mUserPresenter.loginByVerifyCode(mCountryCode, phone, mSmsCode, password,
                    editName.getText().toString().trim(), editReferCode.getText().toString().trim());
        }
    }

    @Override
    public void onRequestVerifyResponse(boolean success, String reason) {
        if (!success) {
            ToastUtils.showToast(this, reason);
            btnVerification.setEnabled(true);
            return;
        }
        // 60 s in 1 s ticks. The label shows the whole seconds left, so 59 000 ms reads "59".
        // onFinish restores the label and enables the button.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnVerification.setText(getString(R.string.mfun_resend_after, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                btnVerification.setText(R.string.mfun_send_code);
                btnVerification.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onLoginResponse(boolean success, String reason) {
        viewBg.setVisibility(View.GONE);
        if (success) {
            // The uid is read from the presenter, which holds the new login at this point.
            MfunSdkPresenter.getInstanll().onLoginResult(true, mUserPresenter.getServerParam().getUid());
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(this, reason);
            // A refused registration goes back to the code step (a wrong code or referral code).
            if (mMode == 2) {
                setMode(1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick with data changes the country. A missing min length falls back to
        // the app's default resource.
        if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK && data != null) {
            setCountry(data.getStringExtra(ConstantMfun.BUNDLE_COUNTRY_CODE),
                    data.getStringExtra(ConstantMfun.BUNDLE_PHONE_MATCH),
                    data.getIntExtra(ConstantMfun.BUNDLE_PHONE_MIN_LENGTH, getResources().getInteger(R.integer.mfun_phone_input_min)));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick touches the views after destruction.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Detached so that a late reply no longer reaches this activity.
        mUserPresenter.removeIView(this);
        super.onDestroy();
    }
}
