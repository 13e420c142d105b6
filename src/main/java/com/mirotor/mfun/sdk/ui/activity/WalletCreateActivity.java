/*
 * Collects a password twice and asks the shared PrivatekeyPresenter to create the key. The answer
 * arrives through onCreateKeyResponse or onError, and both hide the view_bg overlay. The overlay
 * doubles as a busy flag: confirm is ignored while it is visible, so only one creation runs at a
 * time. The screen is registered with the presenter in onCreate and removed in onDestroy. The
 * import button opens the import screen for a result, and an OK result finishes here through the
 * same done path as creation.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mirotor.mfun.sdk.MfunSdkPresenter;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.eth.PrivateContract;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;

import java.io.File;

/**
 * Creates the wallet from a password and its confirmation (PrivatekeyPresenter checks both and
 * binds the new address on the server), shows the mnemonic once on WalletResultActivity and ends
 * with RESULT_OK. Importing an existing wallet instead ends the same way.
 */
public class WalletCreateActivity extends Activity implements PrivateContract.IView, View.OnClickListener {
    /**
     * Request code for the import screen, checked in onActivityResult.
     */
    private static final int REQUEST_IMPORT = 1;

    private EditText editPassword;
    private EditText editConfirm;
    private View viewBg;
    private PrivatekeyPresenter privatekeyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_create_wallet);
        editPassword = (EditText) findViewById(R.id.edit_password);
        editConfirm = (EditText) findViewById(R.id.edit_confirm_password);
        viewBg = findViewById(R.id.view_bg);
        // Both fields hide their input. The typeface is reset after setInputType so that the
        // password variation does not switch the fields to a monospace font.
        for (EditText edit : new EditText[]{editPassword, editConfirm}) {
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edit.setTypeface(Typeface.DEFAULT);
        }
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_import).setOnClickListener(this);
        privatekeyPresenter = PrivatekeyPresenter.getInstance(this);
        privatekeyPresenter.addIView(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click before the click is handled.
        KeyboardUtil.hide(this);
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_import) {
            ActivityStartManager.startImportWalletScreen(this, REQUEST_IMPORT);
        } else if (v.getId() == R.id.btn_confirm && viewBg.getVisibility() != View.VISIBLE) {
            viewBg.setVisibility(View.VISIBLE);
            privatekeyPresenter.createKey(editPassword.getText().toString(), editConfirm.getText().toString());
        }
    }

    /**
     * The single way out after a wallet exists, used both after creation and after a successful
     * import.
     */
    private void done() {
        setResult(RESULT_OK);
        // A caller that asked for the result (PayConfirmActivity) reports walletCreateSuccess itself.
        if (getCallingActivity() == null) {
            MfunSdkPresenter.getInstanll().walletCreateSuccess(true);
        }
        finish();
    }

    @Override
    public void onCreateKeyResponse(String mnemonic) {
        viewBg.setVisibility(View.GONE);
        // When the presenter answers with the literal "empty", no mnemonic screen is opened;
        // done() runs either way, so the screen still ends with RESULT_OK.
        if (!"empty".equals(mnemonic)) {
            ActivityStartManager.startPrivateResultScreen(this, mnemonic);
        }
        done();
    }

    @Override
    public void onError(String errorInfo) {
        viewBg.setVisibility(View.GONE);
        Toast.makeText(this, errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful import ends this screen; a cancelled import leaves the password form
        // open.
        if (requestCode == REQUEST_IMPORT && resultCode == RESULT_OK) {
            done();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so the presenter stops calling back into a destroyed screen.
        privatekeyPresenter.removeIView(this);
        super.onDestroy();
    }

    /**
     * These PrivateContract callbacks are not used by this screen.
     */
    @Override
    public void onVerityPassword() {
    }

    @Override
    public void onImportWords() {
    }

    @Override
    public void onImportPrivateKey() {
    }

    @Override
    public void onImportJsonFile() {
    }

    @Override
    public void onExportJsonResponse(File file) {
    }

    @Override
    public void onExportPrivateKeyResponse(String key) {
    }

    @Override
    public void onExportMnemonicCodeResponse(String words) {
    }
}
