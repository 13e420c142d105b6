/*
 * A DialogFragment with a title, an optional detail line and one confirm button. The owner
 * supplies all three through init before showing it. onCreateDialog reads these fields once, when
 * it inflates the layout and binds the views with ButterKnife. Values passed to init after that
 * have no effect on a dialog already built.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mirotor.mfun.sdk.R;
import com.mirotor.mfun.sdk.R2;

/**
 * A result (title and an optional detail) with one confirm button.
 */
public class ResultDialog extends DialogFragment {
    /**
     * Kept so onDestroyView can release the bindings made in onCreateDialog.
     */
    private Unbinder mUnbinder;
    @BindView(R2.id.text_title)
    TextView titleView;
    @BindView(R2.id.text_detail)
    TextView detailView;
    @BindView(R2.id.btn_confirm)
    Button confirmView;

    private String title;
    private String result;
    private View.OnClickListener mConfirmListener;

    /**
     * A public no-argument constructor lets the fragment manager recreate the fragment.
     */
    public ResultDialog() { }

    /**
     * Call before show. Without a listener the button only dismisses; without a result the
     * detail line is hidden.
     */
    public void init(String title, String result, View.OnClickListener listener) {
        this.title = title;
        this.result = result;
        this.mConfirmListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window background transparent, so only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.mfun_dialog_result, null);
        // Binding has to come before the three view fields are used; until then they are null.
        mUnbinder = ButterKnife.bind(this, mView);
        titleView.setText(title);
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the line. The view
        // is built once rather than recycled, so no branch needs to make it visible again.
        if (TextUtils.isEmpty(result)) {
            detailView.setVisibility(View.GONE);
        } else {
            detailView.setText(result);
        }
        // A given listener replaces the dismiss fallback, so that listener must close the dialog
        // itself if it should close.
        if (mConfirmListener != null) {
            confirmView.setOnClickListener(mConfirmListener);
        } else {
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        builder.setView(mView);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed without a binding having been made.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
