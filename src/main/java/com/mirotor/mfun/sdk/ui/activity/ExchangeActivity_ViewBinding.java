/*
 * Connects ExchangeActivity's layout to its fields. Each required view is looked up by id under a
 * root view and stored on the activity. The three tappable ones (back, submit and the overlay) get
 * a debouncing listener that forwards to ExchangeActivity.OnClick. unbind reverses this by
 * clearing the activity's fields and removing the listeners, and it may run only once.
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

public class ExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind, which treats null as already unbound.
   */
  private ExchangeActivity target;

  /**
   * Holds the btn_back view only so unbind can detach its listener. The next two fields do the
   * same for btn_submit and view_bg.
   */
  private View view2131492902;

  private View view2131492923;

  private View view2131493284;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // Binding from an activity searches from its window's decor view, so setContentView must
    // already have run, as it does in ExchangeActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id isn't in the layout. The quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'back' and method 'OnClick'");
    target.back = view;
    view2131492902 = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap on submit doesn't
    // call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.editKey = Utils.findRequiredViewAsType(source, R.id.edit_key, "field 'editKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'OnClick'");
    target.submit = view;
    view2131492923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'loading' and method 'OnClick'");
    target.loading = view;
    view2131493284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first. The retained views below are still reachable here, so
    // their listeners can be removed.
    target.back = null;
    target.editKey = null;
    target.submit = null;
    target.loading = null;
    target.result = null;

    view2131492902.setOnClickListener(null);
    view2131492902 = null;
    view2131492923.setOnClickListener(null);
    view2131492923 = null;
    view2131493284.setOnClickListener(null);
    view2131493284 = null;
  }
}
