/*
 * The one-argument constructor searches the activity's whole decor view, and the two-argument one
 * searches any given root. A missing view, or one of the wrong type, fails while binding inside
 * findRequiredViewAsType. unbind clears both fields and may run only once.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

/**
 * Fills SelectCountyActivity's title and list fields from its layout and clears them on unbind.
 */
public class SelectCountyActivity_ViewBinding implements Unbinder {
  private SelectCountyActivity target;

  @UiThread
  public SelectCountyActivity_ViewBinding(SelectCountyActivity target) {
    // Uses the window's decor view as the search root for both views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountyActivity_ViewBinding(SelectCountyActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mResultRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_result, "field 'mResultRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountyActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.mResultRecycle = null;
  }
}
