/*
 * A DialogFragment built from an inflated layout with two ButterKnife-bound buttons. The owner
 * calls init with the two click listeners before showing it. onCreateDialog binds the buttons and
 * attaches the listeners, and onDestroyView releases the binding.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;

/**
 * Asks before an ad is closed early: leave without the reward (cancel) or keep watching (confirm).
 */
public class AdsColseConfirmDialog extends DialogFragment {
    /**
     * Kept so onDestroyView can release the views bound in onCreateDialog.
     */
    private Unbinder mUnbinder;
    @BindView(R2.id.btn_cancel)
    Button cancelView;
    @BindView(R2.id.btn_confirm)
    Button confirmView;

    private View.OnClickListener mCancelListener;
    private View.OnClickListener mConfirmListener;

    /**
     * A public no-argument constructor lets the fragment manager recreate the fragment.
     */
    public AdsColseConfirmDialog() { }

    /**
     * Call before show; like ConfirmDialog.init the cancel listener comes first.
     */
    public void init(View.OnClickListener mCancelListener, View.OnClickListener mConfirmListener) {
        this.mCancelListener = mCancelListener;
        this.mConfirmListener = mConfirmListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window background transparent, so only the inflated layout is drawn around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.mfun_dialog_ads_close, null);
        // Binding must happen before the button fields are used below; until then they are null.
        mUnbinder = ButterKnife.bind(this, mView);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // A caller's listener replaces the dismiss fallback rather than adding to it. A caller
        // that passes a listener must close the dialog itself if it should close.
        cancelView.setOnClickListener(mCancelListener != null ? mCancelListener : dismiss);
        confirmView.setOnClickListener(mConfirmListener != null ? mConfirmListener : dismiss);
        builder.setView(mView);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyView can run when no binding was made, so the null check avoids unbinding
        // nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
