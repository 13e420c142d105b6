/*
 * Shows a bottom sheet of share buttons over the given activity. The Facebook button passes the
 * URL and the caller's CallbackManager to SocailShareManager, then closes the sheet. The other
 * button only closes it. mShareText is not read.
 */
package com.mirotor.mfun.sdk.ui.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.CallbackManager;
import com.mirotor.mfun.sdk.R;

public class ShareDialog {


    public static void showBottomDialog(final CallbackManager callbackManager, final Activity activity, String mShareText, final String url) {
        // The sheet is inflated, shown and then wired. Listeners set after show still take effect,
        // because clicks arrive later on the UI thread.
        final BottomSheetDialog dialog = new BottomSheetDialog(activity,R.style.ActionDialogStyle);
        View view = LayoutInflater.from(activity).inflate(R.layout.mfun_dialog_share_view, null);
        dialog.setContentView(view);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.faceBookShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog is opened before the sheet closes. Its result comes back
                // through the CallbackManager, so the caller's activity must forward
                // onActivityResult to that manager.
                SocailShareManager.getInstance().facebookShare(callbackManager, activity, url);
                dialog.dismiss();

            }
        });


        view.findViewById(R.id.telegramShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



    }




}
