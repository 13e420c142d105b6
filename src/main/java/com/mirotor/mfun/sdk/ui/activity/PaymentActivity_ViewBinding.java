/*
 * Connects a PaymentActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also routes clicks on the send-code button,
 * submit button, background view and back button to the activity's Onclick. Those four clickable
 * views are also kept in this object's own fields, because unbind must reach them to detach their
 * listeners; the back button has no field on the activity at all. Binding must happen after the
 * activity's content view is set. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View view2131492899;

  private View view2131492923;

  private View view2131493284;

  private View view2131492902;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's current view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_mfun_password, "field 'editPassword'", EditText.class);
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", EditText.class);
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these ids breaks binding at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'smsCode' and method 'Onclick'");
    target.smsCode = Utils.castView(view, R.id.bt_send_code, "field 'smsCode'", TextView.class);
    view2131492899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'Onclick'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", TextView.class);
    view2131492923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'Onclick'");
    target.viewBg = view;
    view2131493284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.payContainer = Utils.findRequiredView(source, R.id.container, "field 'payContainer'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'Onclick'");
    view2131492902 = view;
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
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind hit the check above.
    this.target = null;

    target.editPassword = null;
    target.editSmsCode = null;
    target.smsCode = null;
    target.submit = null;
    target.viewBg = null;
    target.payContainer = null;

    view2131492899.setOnClickListener(null);
    view2131492899 = null;
    view2131492923.setOnClickListener(null);
    view2131492923 = null;
    view2131493284.setOnClickListener(null);
    view2131493284 = null;
    view2131492902.setOnClickListener(null);
    view2131492902 = null;
  }
}
