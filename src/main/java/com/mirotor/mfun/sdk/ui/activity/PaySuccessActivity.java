/*
 * Shows a payment-success message chosen by the int extra MfunContacts.PAYSUCCESSTIPS. Both
 * buttons end the screen with RESULT_OK.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;

public class PaySuccessActivity extends Activity {
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_sucess);
        TextView paySuccessTipsView = ((TextView) findViewById(R.id.paySuccessTips));
        // Without the extra, the token-transfer message is shown.
        int paySuccessType = getIntent().getIntExtra(MfunContacts.PAYSUCCESSTIPS, MfunContacts.PAYSUCCESSTRANSFER_TOKEN);
        switch (paySuccessType) {
            case MfunContacts.PAYSUCCESSTRANSFER_TOKEN:
                paySuccessTipsView.setText(getString(R.string.pay_success_token));
                break;
            case MfunContacts.PAYSUCCESSTIPS_GAME:
                paySuccessTipsView.setText(getString(R.string.pay_success_game));
                break;
            case MfunContacts.PAYSUCCESSTIPS_REWARD:
                paySuccessTipsView.setText(getString(R.string.pay_success_reward));
                break;
            // An unrecognised value leaves the text as the layout defines it.
            default:
                break;
        }
        // Binding comes after setContentView because the generated binding searches the decor view
        // for the buttons.
        ButterKnife.bind(this);
        
    }
    
    /**
     * The generated binding sends both btn_comfirm and btn_back here. The view is not inspected,
     * so both buttons act the same.
     */
    @OnClick({2131492907, 2131492902})
    public void Onclick(View view) {
        setResult(RESULT_OK);
        PaySuccessActivity.this.finish();
    }
}
