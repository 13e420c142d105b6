/*
 * Binds ConfirmDialog's title, detail, cancel and confirm views by resource id from a source view
 * into the dialog's fields, and sets all four to null on unbind. Each lookup requires the view to
 * exist with the stated type; otherwise construction fails and names the field.
 */
package com.mirotor.mfun.sdk.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleView'", TextView.class);
        target.detailView = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'detailView'", TextView.class);
        target.cancelView = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'cancelView'", Button.class);
        target.confirmView = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmView'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog target = this.target;
        // Clearing target before nulling the fields makes a repeated unbind throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.detailView = null;
        target.cancelView = null;
        target.confirmView = null;
    }
}
