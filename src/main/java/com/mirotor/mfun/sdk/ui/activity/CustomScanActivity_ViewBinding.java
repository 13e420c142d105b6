/*
 * Binds CustomScanActivity's light switch button, its two hint buttons and its barcode view from
 * the layout, and routes clicks on the switch to swichLight. Only the switch gets a listener, so
 * it alone is kept in a field for unbind to detach.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.mirotor.mfun.sdk.R;

public class CustomScanActivity_ViewBinding implements Unbinder {
  private CustomScanActivity target;

  private View view2131492924;

  @UiThread
  public CustomScanActivity_ViewBinding(CustomScanActivity target) {
    // Looks the views up under the window's decor view, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomScanActivity_ViewBinding(final CustomScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'swichLight' and method 'swichLight'");
    target.swichLight = Utils.castView(view, R.id.btn_switch, "field 'swichLight'", Button.class);
    view2131492924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, since swichLight takes no argument.
        target.swichLight();
      }
    });
    target.hint1Show = Utils.findRequiredViewAsType(source, R.id.btn_hint1, "field 'hint1Show'", Button.class);
    target.hint2Show = Utils.findRequiredViewAsType(source, R.id.btn_hint2, "field 'hint2Show'", Button.class);
    target.mDBV = Utils.findRequiredViewAsType(source, R.id.dbv_custom, "field 'mDBV'", DecoratedBarcodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomScanActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swichLight = null;
    target.hint1Show = null;
    target.hint2Show = null;
    target.mDBV = null;

    view2131492924.setOnClickListener(null);
    view2131492924 = null;
  }
}
