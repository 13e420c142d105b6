/*
 * Wires the two buttons of an AdsColseConfirmDialog layout into the dialog's cancelView and
 * confirmView fields by resource id, and clears them again on unbind. The constructor must run
 * before those fields are used, and unbind may run only once.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class AdsColseConfirmDialog_ViewBinding implements Unbinder {
    private AdsColseConfirmDialog target;

    @UiThread
    public AdsColseConfirmDialog_ViewBinding(AdsColseConfirmDialog target, View source) {
        this.target = target;

        target.cancelView = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'cancelView'", Button.class);
        target.confirmView = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmView'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdsColseConfirmDialog target = this.target;
        // A second unbind finds target already null and throws, so each binding is released once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelView = null;
        target.confirmView = null;
    }
}
