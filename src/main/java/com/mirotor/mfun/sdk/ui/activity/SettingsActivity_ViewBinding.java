/*
 * Fills the nine view fields of a SettingsActivity from its layout. Clicks on six of them (the
 * back button, name row, export row, copy text, about row and version text) are routed to the
 * activity's onClick, while layoutAddress, txtAdTitle and txtAddress are only looked up. Every
 * clickable view is also kept in a field of this object, so unbind can detach its listener after
 * clearing the activity's fields and target. Binding needs the content view already set. unbind
 * may be called once, and a second call throws IllegalStateException.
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

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131492902;

  private View view2131493075;

  private View view2131493072;

  private View view2131493257;

  private View view2131493066;

  private View view2131493274;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the window's decor view, so every id must be in the activity's current
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'back' and method 'onClick'");
    target.back = view;
    view2131492902 = view;
    // Each listener forwards the clicked view itself, which onClick then compares against the
    // fields set here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
    target.layoutName = view;
    view2131493075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_export, "field 'layoutExport' and method 'onClick'");
    target.layoutExport = view;
    view2131493072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAddress = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
    // findRequiredViewAsType checks both presence and type, so a txt_address_title that is not a
    // TextView fails here.
    target.txtAdTitle = Utils.findRequiredViewAsType(source, R.id.txt_address_title, "field 'txtAdTitle'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_copy, "field 'copy' and method 'onClick'");
    target.copy = view;
    view2131493257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "field 'about' and method 'onClick'");
    target.about = view;
    view2131493066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_version, "field 'txtVersion' and method 'onClick'");
    // txtVersion is looked up as a plain view for the listener and then cast to TextView for the
    // field.
    target.txtVersion = Utils.castView(view, R.id.txt_version, "field 'txtVersion'", TextView.class);
    view2131493274 = view;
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
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.layoutName = null;
    target.layoutExport = null;
    target.layoutAddress = null;
    target.txtAdTitle = null;
    target.txtAddress = null;
    target.copy = null;
    target.about = null;
    target.txtVersion = null;

    // Detaching the listeners keeps these views from calling onClick on an activity whose fields
    // are now null.
    view2131492902.setOnClickListener(null);
    view2131492902 = null;
    view2131493075.setOnClickListener(null);
    view2131493075 = null;
    view2131493072.setOnClickListener(null);
    view2131493072 = null;
    view2131493257.setOnClickListener(null);
    view2131493257 = null;
    view2131493066.setOnClickListener(null);
    view2131493066 = null;
    view2131493274.setOnClickListener(null);
    view2131493274 = null;
  }
}
