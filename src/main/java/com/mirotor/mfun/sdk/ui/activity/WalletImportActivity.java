/*
 * Lets the user pick an import type, fill in the matching fields and hand them to the shared
 * PrivatekeyPresenter. A success callback for any type ends the screen, and onError shows the
 * presenter's message. mType, set through setType, decides which fields are shown, which hint
 * appears and which presenter call confirm makes. Views are bound by ButterKnife in onCreate, so
 * setType and the click handler depend on that binding having run. The view_bg overlay marks a
 * request in flight and blocks further confirms until a callback hides it.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.eth.PrivateContract;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Imports a wallet by mnemonic, by private key or by a JSON key file picked from storage (the
 * types of mfun_import_type, in that order). Ends with RESULT_OK once the wallet is bound.
 */
public class WalletImportActivity extends Activity implements PrivateContract.IView {
    private static final int REQUEST_FILE = 1;
    /**
     * Indexed by mType, so its order must match the mfun_import_type entries and the values 0 to
     * 2.
     */
    private static final int[] HINTS = {R.string.mfun_import_words_hint, R.string.mfun_import_key_hint, R.string.mfun_import_json_hint};

    @BindView(R2.id.btn_back)
    View btnBack;
    @BindView(R2.id.txt_hit)
    TextView txtHit;
    @BindView(R2.id.btn_select_file)
    TextView btnSelectFile;
    @BindView(R2.id.edit_privatekey)
    EditText editPrivateKey;
    @BindView(R2.id.edit_password)
    EditText editPwd;
    @BindView(R2.id.edit_confirm_password)
    EditText editConifrm;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R2.id.layout_select_type)
    View selectType;
    @BindView(R2.id.txt_type)
    TextView txtType;
    @BindView(R2.id.view_bg)
    View viewBg;
    @BindView(R2.id.parentLy)
    RelativeLayout parentLy;

    // 0 = mnemonic, 1 = private key, 2 = JSON file
    private int mType;
    /**
     * Absolute path of the cached copy of the picked file. It stays null until a copy succeeds and
     * is reset to null when a copy fails.
     */
    private String mFilePath;
    private PrivatekeyPresenter privatekeyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_import_wallet);
        ButterKnife.bind(this);
        for (EditText edit : new EditText[]{editPwd, editConifrm}) {
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            edit.setTypeface(Typeface.DEFAULT);
        }
        // The screen opens in mnemonic mode.
        setType(0);
        privatekeyPresenter = PrivatekeyPresenter.getInstance(this);
        privatekeyPresenter.addIView(this);
    }

    /**
     * type must be 0, 1 or 2, since it indexes HINTS and the type names. JSON mode hides the key
     * and confirmation fields and shows the file picker instead.
     */
    private void setType(int type) {
        mType = type;
        txtType.setText(getResources().getStringArray(R.array.mfun_import_type)[type]);
        txtHit.setText(HINTS[type]);
        editPrivateKey.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        editConifrm.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        btnSelectFile.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * A single handler serves every bound view and tells them apart by comparing the view with the
     * bound fields. Any click first hides the keyboard.
     */
    @OnClick({R2.id.btn_back, R2.id.btn_select_file, R2.id.btn_confirm, R2.id.layout_select_type, R2.id.parentLy})
    public void Onclick(View v) {
        KeyboardUtil.hide(this);
        if (v == btnBack) {
            finish();
        } else if (v == selectType) {
            new AlertDialog.Builder(this).setItems(R.array.mfun_import_type, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setType(which);
                }
            }).show();
        } else if (v == btnSelectFile) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.mfun_json_file)), REQUEST_FILE);
        } else if (v == btnConfirm && viewBg.getVisibility() != View.VISIBLE) {
            // Whitespace is collapsed, e.g. "  a   b\n c " becomes "a b c", so mnemonic words
            // reach the presenter single-spaced.
            String key = editPrivateKey.getText().toString().trim().replaceAll("\\s+", " ");
            String password = editPwd.getText().toString();
            // JSON mode needs both a copied file and a password; the other modes check only that
            // the key is non-empty and pass the passwords on as typed. A failed check shows that
            // type's hint and sends nothing.
            if (mType == 2 ? TextUtils.isEmpty(mFilePath) || TextUtils.isEmpty(password) : TextUtils.isEmpty(key)) {
                Toast.makeText(this, HINTS[mType], Toast.LENGTH_SHORT).show();
                return;
            }
            // The overlay goes up before the presenter call, so a second tap on confirm is
            // ignored.
            viewBg.setVisibility(View.VISIBLE);
            if (mType == 0) {
                // The mnemonic and private-key imports pass the confirmation too; the JSON import
                // takes only the password, because its confirmation field is hidden.
                privatekeyPresenter.importWords(key, password, editConifrm.getText().toString());
            } else if (mType == 1) {
                privatekeyPresenter.importPrivatekey(key, password, editConifrm.getText().toString());
            } else {
                privatekeyPresenter.importJsonFile(mFilePath, password);
            }
        }
        // parentLy only hides the keyboard
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries a content Uri is used; anything else leaves the earlier
        // selection unchanged.
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked document is copied into the cache, since importJsonFile reads a file path.
            Uri uri = data.getData();
            // The cache file has a fixed name, so each new pick overwrites the previous copy.
            File file = new File(getCacheDir(), "import_key.json");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                mFilePath = file.getAbsolutePath();
                // The button shows the Uri's last path segment as the chosen file's label.
                btnSelectFile.setText(uri.getLastPathSegment());
            } catch (Exception e) {
                // A failed copy clears the path, so confirm in JSON mode asks for a file again;
                // the message is entry 9 of mfun_error.
                mFilePath = null;
                Toast.makeText(this, getResources().getStringArray(R.array.mfun_error)[9], Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shared end for all three import types: hide the overlay, report RESULT_OK and close.
     */
    private void imported() {
        viewBg.setVisibility(View.GONE);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onImportWords() {
        imported();
    }

    @Override
    public void onImportPrivateKey() {
        imported();
    }

    @Override
    public void onImportJsonFile() {
        imported();
    }

    @Override
    public void onError(String errorInfo) {
        viewBg.setVisibility(View.GONE);
        Toast.makeText(this, errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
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
    public void onCreateKeyResponse(String mnemonic) {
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
