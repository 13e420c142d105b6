/*
 * Shows a cancellable no-title dialog that reports a share outcome: the boolean argument picks the
 * success or the failure layout, and both carry a confirm button. Pressing confirm dismisses the
 * dialog and sends true once to a registered Callback. Any other teardown of the view sends false.
 * Nothing is queued when no callback is set, so set it before the user can act.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;

public class ShareFragmentDialog extends DialogFragment {

    private Callback mCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle args = getArguments();
        // With no arguments, or no boolean under the key, the failure layout is shown.
        boolean isShareSuccess = false;
        if (args != null) {
            isShareSuccess = args.getBoolean(MfunContacts.TASK_DIALOG_FRAGMENT);
        }

        View view;
        if (isShareSuccess) {
            view = inflater.inflate(R.layout.mfun_dialog_task_share_success,
                    container);
        } else {
            view = inflater.inflate(R.layout.mfun_dialog_task_share_failure,
                    container);
        }
        // Both layouts need a view with id confirm for this lookup to find one.
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss first, then report true. The callback is dropped so that the teardown
                // that follows reports nothing more.
                dismissAllowingStateLoss();
                if (mCallback != null) {
                    mCallback.onClickResult(true);
                    mCallback = null;
                }
            }
        });
        return view;
    }

    /**
     * Call this before the user can press confirm; a later call replaces any earlier callback.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A cancel by back or outside touch is allowed and ends with onDestroyView reporting
        // false.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A teardown without confirm, such as a cancel by back or outside touch, reports false.
        if (mCallback != null) {
            mCallback.onClickResult(false);
        }
    }

    public interface Callback {
        void onClickResult(boolean result);
    }
}
