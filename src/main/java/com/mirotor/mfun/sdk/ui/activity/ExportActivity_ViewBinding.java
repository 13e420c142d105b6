/*
 * Connects ExportActivity's layout to its fields. Each required view is found by id under the
 * source root and assigned to the activity, and TextView fields are cast with a type check. The
 * seven views that respond to taps get a debouncing listener that forwards to
 * ExportActivity.onClick. They are also kept here so unbind can later clear the activity's fields
 * and remove those listeners. The five remaining fields, the password box, the two state layouts
 * and two result labels, are bound without a listener.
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

public class ExportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind, which treats null as already unbound.
   */
  private ExportActivity target;

  /**
   * This field and the six after it hold the clickable views: back, selector row, type label,
   * confirm, cancel, result text and overlay. They are kept only so unbind can detach their
   * listeners.
   */
  private View view2131492902;

  private View view2131493080;

  private View view2131493273;

  private View view2131492908;

  private View view2131492903;

  private View view2131493267;

  private View view2131493284;

  @UiThread
  public ExportActivity_ViewBinding(ExportActivity target) {
    // Searches from the activity window's decor view, so the content view has to be set first, as
    // ExportActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportActivity_ViewBinding(final ExportActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time. The quoted text names the field and handler the view was
    // meant for in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'back' and method 'onClick'");
    target.back = view;
    view2131492902 = view;
    // Every listener forwards to the single onClick, which tells views apart by identity. The
    // debouncing base drops rapid repeat taps, so a double tap doesn't start two exports.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_type, "field 'layoutSelect' and method 'onClick'");
    target.layoutSelect = view;
    view2131493080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_type, "field 'txtType' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the given description
    // otherwise.
    target.txtType = Utils.castView(view, R.id.txt_type, "field 'txtType'", TextView.class);
    view2131493273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131492908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131492903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener for this field or the four after it. They are only assigned.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editText'", EditText.class);
    target.layoutChoose = Utils.findRequiredView(source, R.id.layout_choose, "field 'layoutChoose'");
    target.layoutResult = Utils.findRequiredView(source, R.id.layout_result, "field 'layoutResult'");
    target.txtResultType = Utils.findRequiredViewAsType(source, R.id.txt_result_type, "field 'txtResultType'", TextView.class);
    target.txtResultHit = Utils.findRequiredViewAsType(source, R.id.txt_result_hit, "field 'txtResultHit'", TextView.class);
    // The result text is clickable so that tapping it copies its content.
    view = Utils.findRequiredView(source, R.id.txt_result_content, "field 'txtResultContent' and method 'onClick'");
    target.txtResultContent = Utils.castView(view, R.id.txt_result_content, "field 'txtResultContent'", TextView.class);
    view2131493267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The overlay gets a listener only so its taps are consumed and routed to onClick, where they
    // do nothing.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClick'");
    target.viewBg = view;
    view2131493284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first. The retained views below are still reachable here, so
    // their listeners can be removed.
    target.back = null;
    target.layoutSelect = null;
    target.txtType = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.editText = null;
    target.layoutChoose = null;
    target.layoutResult = null;
    target.txtResultType = null;
    target.txtResultHit = null;
    target.txtResultContent = null;
    target.viewBg = null;

    view2131492902.setOnClickListener(null);
    view2131492902 = null;
    view2131493080.setOnClickListener(null);
    view2131493080 = null;
    view2131493273.setOnClickListener(null);
    view2131493273 = null;
    view2131492908.setOnClickListener(null);
    view2131492908 = null;
    view2131492903.setOnClickListener(null);
    view2131492903 = null;
    view2131493267.setOnClickListener(null);
    view2131493267 = null;
    view2131493284.setOnClickListener(null);
    view2131493284 = null;
  }
}
