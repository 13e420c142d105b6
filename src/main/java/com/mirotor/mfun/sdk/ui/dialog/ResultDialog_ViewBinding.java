/*
 * Binds ResultDialog's title, detail and confirm views by resource id from a source view into the
 * dialog's fields, and sets them back to null on unbind. A missing view, or one of the wrong type,
 * makes the constructor fail with the field's name.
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

public class ResultDialog_ViewBinding implements Unbinder {
    private ResultDialog target;

    @UiThread
    public ResultDialog_ViewBinding(ResultDialog target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleView'", TextView.class);
        target.detailView = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'detailView'", TextView.class);
        target.confirmView = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirmView'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultDialog target = this.target;
        // Because target is cleared first, only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.detailView = null;
        target.confirmView = null;
    }
}
