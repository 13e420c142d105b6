/*
 * Binds the view fields of WalletImportActivity to views looked up by id in a view tree, and sends
 * clicks on five of them to the activity's single Onclick method. The binding constructor must run
 * after the activity's layout is in place, because each required lookup throws if its id is
 * missing. The clickable views are also kept in this object's own fields, so that unbind can
 * detach their listeners after clearing the activity's fields. unbind may be called once only.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class WalletImportActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private WalletImportActivity target;

    /**
     * Private copies of the clickable views, still reachable after unbind has nulled the matching
     * fields on the activity.
     */
    private View btnBackView;
    private View btnSelectFileView;
    private View btnConfirmView;
    private View selectTypeView;
    private View parentLyView;

    @UiThread
    public WalletImportActivity_ViewBinding(WalletImportActivity activity) {
        // Searches the whole window through its decor view, so every id below must exist somewhere
        // in the activity's content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WalletImportActivity_ViewBinding(final WalletImportActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message when R.id.btn_back is not
        // found.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'Onclick'");
        target.btnBack = view;
        btnBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before earlier ones are re-enabled,
        // so a quick double tap reaches Onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });

        target.txtHit = Utils.findRequiredViewAsType(source, R.id.txt_hit, "field 'txtHit'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_select_file, "field 'btnSelectFile' and method 'Onclick'");
        // castView checks the found view is a TextView, whereas btnBack is kept as a plain View
        // with no type check.
        target.btnSelectFile = Utils.castView(view, R.id.btn_select_file, "field 'btnSelectFile'", TextView.class);
        btnSelectFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });

        target.editPrivateKey = Utils.findRequiredViewAsType(source, R.id.edit_privatekey, "field 'editPrivateKey'", EditText.class);
        target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPwd'", EditText.class);
        target.editConifrm = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConifrm'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'Onclick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_select_type, "field 'selectType' and method 'Onclick'");
        target.selectType = view;
        selectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.Onclick(view);
            }
        });

        target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);

        // viewBg gets no click listener, so unbind only nulls its field and has no listener to
        // remove.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");

        view = Utils.findRequiredView(source, R.id.parentLy, "field 'parentLy' and method 'Onclick'");
        target.parentLy = Utils.castView(view, R.id.parentLy, "field 'parentLy'", RelativeLayout.class);
        parentLyView = view;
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
        WalletImportActivity target = this.target;
        // A repeated unbind throws instead of failing on the already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's code must not use these fields, because each one is now null.
        target.btnBack = null;
        target.txtHit = null;
        target.btnSelectFile = null;
        target.editPrivateKey = null;
        target.editPwd = null;
        target.editConifrm = null;
        target.btnConfirm = null;
        target.selectType = null;
        target.txtType = null;
        target.viewBg = null;
        target.parentLy = null;

        // Listeners are removed through the saved views, because the activity's fields were
        // cleared above.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnSelectFileView.setOnClickListener(null);
        btnSelectFileView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        selectTypeView.setOnClickListener(null);
        selectTypeView = null;
        parentLyView.setOnClickListener(null);
        parentLyView = null;
    }
}
