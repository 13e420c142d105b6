/*
 * Shows a no-title dialog that cannot be cancelled, whose single button opens the create-wallet
 * screen through ActivityStartManager and dismisses the dialog. A registered Callback hears true
 * when the button is pressed. The callback is then cleared, so the later teardown in onDestroyView
 * reports nothing more, while any other teardown reports false.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.ui.activity.ActivityStartManager;

public class BindETHFragmentDialog extends DialogFragment {

    private Callback mCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.mfun_dialog_bind_eth,
                container);
        view.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: start the screen, dismiss without needing saved state, then
                // report true and drop the callback before onDestroyView can fire it again.
                ActivityStartManager.startCreateWalletScreen(getActivity());
                dismissAllowingStateLoss();
                if (mCallback != null) {
                    mCallback.onClickResult(true);
                    mCallback = null;
                }
            }
        });
        return view;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Back presses and outside touches do not close it, so the button or a dismiss from
        // outside are the ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown without a button press reports false; a press has already reported true.
        if (mCallback != null) {
            mCallback.onClickResult(false);
        }
    }

    public interface Callback {
        void onClickResult(boolean result);
    }
}
