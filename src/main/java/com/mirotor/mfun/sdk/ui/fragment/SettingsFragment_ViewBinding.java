/*
 * Binds the views of a SettingsFragment layout into the fragment's fields, sends clicks on five of
 * them to the fragment's single onClick, and undoes both in unbind. The constructor looks up each
 * view in the source tree through Butter Knife's Utils, which throws when a required view is
 * absent or has the wrong type. Views that also take clicks are kept in private fields so that
 * unbind can detach their listeners. unbind may run only once after the constructor; a second call
 * throws.
 */
package com.mirotor.mfun.sdk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private SettingsFragment target;

  /**
   * Views that got a click listener, kept here so unbind can remove the listener after the
   * fragment's own fields are nulled.
   */
  private View view2131493039;

  private View view2131493241;

  private View view2131493257;

  private View view2131493281;

  private View view2131493073;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once untyped, then cast into the field and kept
    // for unbind.
    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_adress, "field 'txtAddress'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
    // The description strings only name the field and method in the exception thrown when the view
    // is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.im_qrcode, "field 'qrCode' and method 'onClick'");
    target.qrCode = Utils.castView(view, R.id.im_qrcode, "field 'qrCode'", ImageView.class);
    view2131493039 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so rapid taps here do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same onClick with the clicked view, so the fragment must
        // tell them apart by the view it receives.
        target.onClick(clicked);
      }
    });
    target.trustIcon = Utils.findRequiredViewAsType(source, R.id.trust_icon, "field 'trustIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.trust, "field 'trust' and method 'onClick'");
    // trust and btnDetail are plain View fields, so no cast is needed.
    target.trust = view;
    view2131493241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.trustText = Utils.findRequiredViewAsType(source, R.id.trust_text, "field 'trustText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_copy, "field 'txtCopy' and method 'onClick'");
    target.txtCopy = Utils.castView(view, R.id.txt_copy, "field 'txtCopy'", TextView.class);
    view2131493257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dyNamicLayRecycler = Utils.findRequiredViewAsType(source, R.id.dyNamicLayList, "field 'dyNamicLayRecycler'", RecyclerView.class);
    target.parentLy = Utils.findRequiredViewAsType(source, R.id.parentLy, "field 'parentLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.videoPlay, "field 'videoPlayBtn' and method 'onClick'");
    target.videoPlayBtn = Utils.castView(view, R.id.videoPlay, "field 'videoPlayBtn'", TextView.class);
    view2131493281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txtFrozenBalance = Utils.findRequiredViewAsType(source, R.id.frozen_text, "field 'txtFrozenBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_frozen, "field 'btnDetail' and method 'onClick'");
    target.btnDetail = view;
    view2131493073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fragment's fields can
    // still be cleared below.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the old view tree be collected while the fragment object lives
    // on.
    target.txtName = null;
    target.txtAddress = null;
    target.txtBalance = null;
    target.qrCode = null;
    target.trustIcon = null;
    target.trust = null;
    target.trustText = null;
    target.txtCopy = null;
    target.dyNamicLayRecycler = null;
    target.parentLy = null;
    target.videoPlayBtn = null;
    target.txtFrozenBalance = null;
    target.btnDetail = null;

    // Listeners are cleared because each one holds the fragment. Each kept view is then nulled as
    // well.
    view2131493039.setOnClickListener(null);
    view2131493039 = null;
    view2131493241.setOnClickListener(null);
    view2131493241 = null;
    view2131493257.setOnClickListener(null);
    view2131493257 = null;
    view2131493281.setOnClickListener(null);
    view2131493281 = null;
    view2131493073.setOnClickListener(null);
    view2131493073 = null;
  }
}
