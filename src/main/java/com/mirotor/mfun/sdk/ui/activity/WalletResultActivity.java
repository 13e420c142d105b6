/*
 * Shows a private key received through the launch intent and lets the user copy it. Tapping the
 * key text puts it on the clipboard and shows a toast, while the back and finish controls close
 * the screen.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;

public class WalletResultActivity extends Activity {
    @BindView(R2.id.txt_private)
    TextView txtPrivate;

    @OnClick(value = {R2.id.btn_back, R2.id.txt_finish, R2.id.txt_private})
    public void Onclick(View view){
        // Compares by reference, so clicks on btn_back and txt_finish both fall through to
        // finish().
        if (view==txtPrivate){
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the text as displayed at tap time, under the clip label "mfun".
            ClipData clip = ClipData.newPlainText("mfun",txtPrivate.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this,getString(R.string.mfun_copy_success),Toast.LENGTH_SHORT).show();
        }else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_wallet_result);
        // Must follow setContentView, because binding looks up the ids in the layout that was just
        // set.
        ButterKnife.bind(this);
        Log.i("dai","result screen");
        // If the intent has no KEY_PRIVATE_KEY extra, getStringExtra returns null and the view
        // shows no text.
        txtPrivate.setText(getIntent().getStringExtra(MfunContacts.KEY_PRIVATE_KEY));
    }
}
