/*
 * Connects WalletResultActivity to its layout: it fills the txtPrivate field and routes clicks on
 * three views to the activity's Onclick. Clicks on btn_back and txt_finish are handled through
 * listeners only, with no field set on the activity. unbind clears the field and detaches all
 * three listeners, and it throws if it is called a second time.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class WalletResultActivity_ViewBinding implements Unbinder {
    private WalletResultActivity target;
    /**
     * Views that get listeners, kept here so that unbind can detach them.
     */
    private View txtPrivateView;
    private View btnBackView;
    private View txtFinishView;

    @UiThread
    public WalletResultActivity_ViewBinding(WalletResultActivity activity) {
        // Uses the decor view as the root, so the lookups search the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WalletResultActivity_ViewBinding(final WalletResultActivity target, View source) {
        this.target = target;
        View view;

        // Throws with this description if txt_private is not in the layout.
        view = Utils.findRequiredView(source, R.id.txt_private, "field 'txtPrivate' and method 'Onclick'");
        target.txtPrivate = Utils.castView(view, R.id.txt_private, "field 'txtPrivate'", TextView.class);
        txtPrivateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        // Sets no activity field, because WalletResultActivity declares no field for btn_back or
        // txt_finish.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'Onclick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_finish, "method 'Onclick'");
        txtFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletResultActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // txtPrivate is the only activity field this class assigns, so it is the only one cleared.
        target.txtPrivate = null;

        // All three listeners are removed through the saved views, which releases their references
        // back to the activity.
        txtPrivateView.setOnClickListener(null);
        txtPrivateView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        txtFinishView.setOnClickListener(null);
        txtFinishView = null;
    }

}
