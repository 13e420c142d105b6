/*
 * Builds a generic two-button confirmation dialog from an AlertDialog that holds the
 * mfun_dialog_confirm layout, with the title, detail and button listeners supplied through init.
 * Call init before the dialog is shown, because onCreateDialog reads those fields once while
 * building the views and later values are not applied. Views are bound with ButterKnife in
 * onCreateDialog and released in onDestroyView. A button without its own listener simply dismisses
 * the dialog.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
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
 * 默认的dialog
 */
public class ConfirmDialog extends DialogFragment {
    /**
     * Set by the bind in onCreateDialog; it stays null if the dialog was never built, which
     * onDestroyView checks.
     */
    private Unbinder mUnbinder;
    @BindView(R2.id.text_title)
    TextView titleView;
    @BindView(R2.id.text_detail)
    TextView detailView;
    @BindView(R2.id.btn_cancel)
    Button cancelView;
    @BindView(R2.id.btn_confirm)
    Button confirmView;

    private String title;
    private String detail;
    private View.OnClickListener mConfirmListener;
    private View.OnClickListener mCancelListener;

    /**
     * The public no-argument constructor lets the fragment framework recreate the dialog; init
     * values live only in fields and are not restored on recreation.
     */
    public ConfirmDialog() { }

    /**
     * 初始化传参信息
     * @param title 标题
     * @param detail 详情
     * @param mConfirmListener 确认按钮
     * @param mCancelListener 取消按钮
     */
    public void init(String title,
                     String detail,
                     View.OnClickListener mCancelListener,
                     View.OnClickListener mConfirmListener) {
        // The third argument is the cancel listener and the fourth is the confirm listener; each
        // is stored in its matching field.
        this.title = title;
        this.detail = detail;
        this.mConfirmListener = mConfirmListener;
        this.mCancelListener = mCancelListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clearing the window background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because the AlertDialog attaches the view itself through
        // setView.
        View mView = inflater.inflate(R.layout.mfun_dialog_confirm, null);
        mUnbinder = ButterKnife.bind(this, mView);
        // A null or empty title or detail leaves the text already set in the layout.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(detail)) {
            detailView.setText(detail);
        }
        // A null listener falls back to plain dismissal, so each button closes the dialog when no
        // action was given.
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

        if (mCancelListener != null) {
            cancelView.setOnClickListener(mCancelListener);
        } else {
            cancelView.setOnClickListener(new View.OnClickListener() {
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
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
