/*
 * Shows a form where a new password is typed twice and compares the two fields when the create
 * button is pressed. A mismatch shows a short toast, and the shown listener does nothing further
 * when they match.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mirotor.mfun.sdk.R;

public class CreateCredentialActivity extends BaseCredentialActivity {


    private EditText mEditPassword;
    private EditText mConformPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfun_activity_create_credential);
        mEditPassword = (EditText) findViewById(R.id.edit_password);
        mConformPassword = (EditText) findViewById(R.id.edit_conform_password);
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exact text equality, so case and spaces count.
                if(!mEditPassword.getText().toString().equals(mConformPassword.getText().toString())){
                    Toast.makeText(CreateCredentialActivity.this,R.string.mfun_conform_password_error,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
