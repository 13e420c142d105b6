/*
 * Binds a QrcodeActivity's back button, QR image, save button and loading background to its
 * fields, and forwards clicks on the back and save buttons to Onclick. The image and the
 * background get no listener. Only the two clickable views are kept here, so unbind can detach
 * their listeners after nulling the activity's fields. unbind works once; a later call throws
 * IllegalStateException.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
  private QrcodeActivity target;

  private View view2131492902;

  private View view2131492898;

  @UiThread
  public QrcodeActivity_ViewBinding(QrcodeActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'back' and method 'Onclick'");
    // castView fails at bind time if the view under btn_back is not an ImageView, rather than at a
    // later use.
    target.back = Utils.castView(view, R.id.btn_back, "field 'back'", ImageView.class);
    view2131492902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.qrImage = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'qrImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'saveImage' and method 'Onclick'");
    target.saveImage = Utils.castView(view, R.id.bt_save, "field 'saveImage'", TextView.class);
    view2131492898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.qrImage = null;
    target.saveImage = null;
    target.viewBg = null;

    view2131492902.setOnClickListener(null);
    view2131492902 = null;
    view2131492898.setOnClickListener(null);
    view2131492898 = null;
  }
}
