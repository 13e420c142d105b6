/*
 * Shows a no-title task-complete dialog with a transparent background and a reward count. The
 * count is read as an int from the arguments and formatted into a string resource. Back and
 * outside touches can cancel it. Whenever its view is torn down, a registered Callback receives
 * false, and the class has no path that reports true.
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
import android.widget.TextView;

import com.mirotor.mfun.sdk.MfunContacts;
import com.mirotor.mfun.sdk.R;

public class CongratulationsFragmentDialog extends DialogFragment {

    private Callback mCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Feature requests must come before the dialog content is set, so this runs first in view
        // creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle args = getArguments();
        // Without arguments the count stays 0 and the tip shows "0"; Bundle.getInt also gives 0
        // when the key holds another type.
        int rewardNumber = 0;
        if (args != null) {
            rewardNumber = args.getInt(MfunContacts.TASK_DIALOG_FRAGMENT);
        }

        View view = inflater.inflate(R.layout.mfun_dialog_task_complete,
                container);
        final TextView rewardTipsView = (TextView) view.findViewById(R.id.rewardTips);
        // The template receives the number already turned into a string, so 5 becomes "5".
        String rewardTips = String.format(getString(R.string.reward_tips), String.valueOf(rewardNumber));
        rewardTipsView.setText(rewardTips);
        return view;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCallback != null) {
            mCallback.onClickResult(false);
        }
    }

    public interface Callback {
        void onClickResult(boolean result);
    }
}
