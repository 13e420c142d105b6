/*
 * Binds TransActivity's two text fields, scan button and loading view, and sends clicks on the
 * scan, back and submit views to the activity's Onclick method. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class TransActivity_ViewBinding implements Unbinder {
  private TransActivity target;

  /**
   * Hold the scan, back and submit views in that order, so unbind can remove their listeners; back
   * and submit have no activity field.
   */
  private View view2131493235;
  private View view2131492902;
  private View view2131492923;

  @UiThread
  public TransActivity_ViewBinding(TransActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransActivity_ViewBinding(final TransActivity target, View source) {
    this.target = target;

    View view;
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editMfun = Utils.findRequiredViewAsType(source, R.id.edit_mfun, "field 'editMfun'", EditText.class);
    view = Utils.findRequiredView(source, R.id.transfer_code, "field 'scanQR' and method 'Onclick'");
    target.scanQR = view;
    view2131493235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The loading view is bound as a plain View, so no widget type check is made.
    target.loading = Utils.findRequiredView(source, R.id.view_bg, "field 'loading'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'Onclick'");
    view2131492902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'Onclick'");
    view2131492923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransActivity target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAddress = null;
    target.editMfun = null;
    target.scanQR = null;
    target.loading = null;

    view2131493235.setOnClickListener(null);
    view2131493235 = null;
    view2131492902.setOnClickListener(null);
    view2131492902 = null;
    view2131492923.setOnClickListener(null);
    view2131492923 = null;
  }
}
