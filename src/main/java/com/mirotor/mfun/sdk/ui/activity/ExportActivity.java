/*
 * Exports key material in one of three forms picked from a drop-down: a JSON file, a mnemonic
 * phrase or a private key. The screen has two states, tracked by isResult. In the first, the user
 * picks a type and enters a password, and btn_confirm asks PrivatekeyPresenter for that export
 * while a blocking overlay is shown. Once an export callback delivers content, showResult switches
 * to the result layout, and btn_confirm then shares the JSON file or copies the text. mType, set
 * through the popup, decides both which presenter call is made and how the result is shown and
 * used. Back presses are ignored while the overlay is up.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;
import com.mirotor.mfun.sdk.eth.KeyboardUtil;
import com.mirotor.mfun.sdk.eth.PrivateContract;
import com.mirotor.mfun.sdk.eth.PrivatekeyPresenter;

import java.io.File;

public class ExportActivity extends Activity implements PrivateContract.IView {
    @BindView(R2.id.btn_back)
    View back;
    @BindView(R2.id.layout_select_type)
    View layoutSelect;
    @BindView(R2.id.txt_type)
    TextView txtType;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R2.id.btn_cancel)
    TextView btnCancel;
    @BindView(R2.id.edit_password)
    EditText editText;
    @BindView(R2.id.layout_choose)
    View layoutChoose;
    @BindView(R2.id.layout_result)
    View layoutResult;
    @BindView(R2.id.txt_result_type)
    TextView txtResultType;
    @BindView(R2.id.txt_result_hit)
    TextView txtResultHit;
    @BindView(R2.id.txt_result_content)
    TextView txtResultContent;
    @BindView(R2.id.view_bg)
    View viewBg;

    // export type: 0 = json file, 1 = mnemonic code, 2 = private key
    private int mType;
    /**
     * Built on the first showPop and reused afterwards. popClick dismisses it after each pick.
     */
    private CustomPopWindow popWindow;
    /**
     * Popup entries. showPop tags them 0, 1 and 2 to match the mType values.
     */
    private View json,mnemonic,privateKey;
    /**
     * Shared by all three popup entries, it reads the tapped entry's Integer tag as the new type.
     * Picking the current type again only closes the popup, while a different type also updates
     * txtType's label. Because mType starts at 0, choosing JSON first only closes the popup.
     */
    private View.OnClickListener popClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popWindow.dissmiss();
            int type = (int) v.getTag();
            if (type != mType) {
                mType = type;
                switch (mType) {
                    case 0:
                        txtType.setText(R.string.mfun_json_file);
                        break;
                    case 1:
                        txtType.setText(R.string.mfun_mnemonic_code);
                        break;
                    case 2:
                        txtType.setText(R.string.mfun_private_key);
                        break;
                }

            }
        }
    };
    /**
     * False while the user is choosing a type and entering a password, and true once showResult
     * has run. Nothing sets it back to false, so after a result btn_confirm only shares or copies.
     */
    private boolean isResult;
    private PrivatekeyPresenter privatekeyPresenter;
    /**
     * Mirrors the overlay's visibility. onBackPressed ignores the back key while it is true.
     */
    private boolean isLoading;

    @OnClick({R2.id.btn_back, R2.id.btn_cancel, R2.id.txt_type, R2.id.btn_confirm, R2.id.layout_select_type,R2.id.view_bg,R2.id.txt_result_content})
    public void onClick(View v) {
        // Runs for every bound click before dispatch, including taps on the overlay, which
        // otherwise do nothing and only keep touches off the form below.
        KeyboardUtil.hide(this);
        if (v == back || v == btnCancel) {
            finish();
        } else if (v == layoutSelect || v == txtType) {
            showPop();
        } else if (v == btnConfirm) {
            // Before a result, confirm starts an export. After one, it acts on what was exported.
            if (!isResult) {
                String password = editText.getText().toString();
                // An empty password stops here with a toast, and the overlay is never shown.
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, getString(R.string.mfun_please_input_password), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The overlay stays up until onExportJsonResponse, onExportPrivateKeyResponse,
                // onExportMnemonicCodeResponse or onError hides it.
                showLoading();
                if (mType == 0) {
                    privatekeyPresenter.exportJsonFile(password);
                } else if (mType == 1) {
                    privatekeyPresenter.exportMnemonicCode(password);
                } else if (mType == 2) {
                    privatekeyPresenter.exportPrivatekey(password);
                }
            } else {
                if (mType == 0) {
                    // For JSON, the result text is the file's absolute path, as set by
                    // onExportJsonResponse. If that file no longer exists, the tap does nothing.
                    File file = new File(txtResultContent.getText().toString());
                    if (file.exists()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri path = FileProvider.getUriForFile(this, getApplicationInfo().processName + ".fileProvider", file);
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("*/*");// 此处可发送多种文件
                            intent.putExtra(Intent.EXTRA_STREAM, path);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The read grant lets the receiving app open the content Uri.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent, "send"));
                        } else {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                            intent.setType("*/*");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent, "send"));
                        }

                    }

                } else {
                    // Mnemonic and private key results are copied as plain text under the label
                    // "mfun".
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("mfun", txtResultContent.getText().toString()));
                    Toast.makeText(this, getString(R.string.mfun_copy_success), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (v == txtResultContent) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("mfun", txtResultContent.getText().toString()));
            Toast.makeText(this, getString(R.string.mfun_copy_success), Toast.LENGTH_SHORT).show();
        } else if (v == viewBg) {
            // clicks on the loading overlay are swallowed
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_export);
        ButterKnife.bind(this);
        // Registering makes this activity the receiver of the export callbacks below. It is paired
        // with removeIView in onDestroy.
        privatekeyPresenter = PrivatekeyPresenter.getInstance(this);
        privatekeyPresenter.addIView(this);
        // Masks the input. The password variation switches the field to a monospace face, so the
        // typeface is reset to the default afterwards.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTypeface(Typeface.DEFAULT);
    }

    private void showPop() {
        // Inflated once. The popup width is read from layoutSelect at that moment, so it matches
        // the selector row as laid out on first open.
        if (popWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.mfun_popwindow_choose_type, null, false);
            json = contentView.findViewById(R.id.btn_json);
            mnemonic = contentView.findViewById(R.id.btn_mnemonic);
            privateKey = contentView.findViewById(R.id.btn_private);
            // These tags carry the export type that popClick reads back. They must stay 0, 1 and 2
            // to line up with mType and the switches that test it.
            json.setTag(0);
            mnemonic.setTag(1);
            privateKey.setTag(2);
            json.setOnClickListener(popClick);
            mnemonic.setOnClickListener(popClick);
            privateKey.setOnClickListener(popClick);
            popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).size(layoutSelect.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT).create();
        }
        popWindow.showAsDropDown(layoutSelect);
    }

    private void showResult(String content) {
        // Switches the screen into its result state for good. INVISIBLE keeps the choose layout's
        // space in its parent, and cancel is hidden.
        isResult = true;
        layoutChoose.setVisibility(View.INVISIBLE);
        layoutResult.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.GONE);
        // The hint line is shown only for JSON, where it labels the content as a file path. For
        // the text types it is set but hidden, and confirm becomes a copy button.
        if (mType == 0) {
            txtResultType.setText(R.string.mfun_json_file);
            txtResultHit.setText(R.string.mfun_json_file_path);
            txtResultContent.setText(content);
            txtResultHit.setVisibility(View.VISIBLE);
            btnConfirm.setText(R.string.mfun_share);
        } else if (mType == 1) {
            txtResultType.setText(R.string.mfun_mnemonic_code);
            txtResultHit.setText(R.string.mfun_your_private_key);
            txtResultContent.setText(content);
            txtResultHit.setVisibility(View.GONE);
            btnConfirm.setText(R.string.mfun_copy_it);
        } else if (mType == 2) {
            txtResultType.setText(R.string.mfun_private_key);
            txtResultHit.setText(R.string.mfun_your_private_key);
            txtResultHit.setVisibility(View.GONE);
            txtResultContent.setText(content);
            btnConfirm.setText(R.string.mfun_copy_it);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key is swallowed while an export is running, so the activity isn't closed
        // before its callback arrives.
        if (isLoading) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onVerityPassword() {

    }

    @Override
    public void onCreateKeyResponse(String mnemonic) {

    }

    @Override
    public void onExportJsonResponse(File file) {
        hideLoading();
        if (file != null) {
            showResult(file.getAbsolutePath());
        }
    }

    @Override
    public void onExportPrivateKeyResponse(String key) {
        hideLoading();
        showResult(key);
    }

    @Override
    public void onExportMnemonicCodeResponse(String words) {
        hideLoading();
        showResult(words);
    }

    @Override
    public void onImportWords() {

    }

    @Override
    public void onImportJsonFile() {

    }

    @Override
    public void onImportPrivateKey() {

    }

    public void showLoading() {
        // isLoading changes only when the overlay exists, so the flag and the overlay's visibility
        // can't disagree.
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
    public void onError(String errorInfo) {
        // Any failed export ends here. The overlay is cleared and the message toasted, and
        // isResult is untouched, so after a failed first export the user can try again.
        hideLoading();
        Toast.makeText(this, errorInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addIView from onCreate.
        privatekeyPresenter.removeIView(this);
    }


}
