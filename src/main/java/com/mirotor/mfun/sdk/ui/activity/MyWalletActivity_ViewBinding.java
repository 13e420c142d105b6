/*
 * Links MyWalletActivity's annotated fields to views found under a root view and routes clicks on
 * the back, select and retry buttons to the activity's OnClick. The constructor must run after the
 * layout is set, because each lookup fails if its view is absent; unbind undoes the links and may
 * be called only once.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View btnBackView;
  private View btnSelectView;
  private View btTryAgainView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no root given, views are looked up from the window's decor view, which holds the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found, naming the field in its message, so a
    // layout missing one of these views fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.revenue_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // The view is kept so that unbind can detach its listener after the activity field is cleared.
    btnBackView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // handled, so a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refrensh_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'OnClick'");
    target.btnSelect = view;
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.recordType = Utils.findRequiredViewAsType(source, R.id.record_type, "field 'recordType'", TextView.class);
    target.stateView = Utils.findRequiredView(source, R.id.state_container, "field 'stateView'");
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.stateContent = Utils.findRequiredViewAsType(source, R.id.state_content, "field 'stateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_try_agin, "field 'btTryAgain' and method 'OnClick'");
    target.btTryAgain = Utils.castView(view, R.id.bt_try_agin, "field 'btTryAgain'", TextView.class);
    btTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references this binding and the buttons hold to
    // the activity.
    target.recyclerView = null;
    target.btnBack = null;
    target.mSwipeLayout = null;
    target.btnSelect = null;
    target.recordType = null;
    target.stateView = null;
    target.stateIcon = null;
    target.stateContent = null;
    target.btTryAgain = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
    btTryAgainView.setOnClickListener(null);
    btTryAgainView = null;
  }
}
