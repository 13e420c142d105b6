/*
 * Binds CoinsHistoryActivity's annotated view fields to the views in its layout and routes clicks
 * on the back and retry buttons to its OnClick method. The constructor looks up each id under the
 * source view and fails if a view is missing or has the wrong type. unbind undoes all of this and
 * may run only once.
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

public class CoinsHistoryActivity_ViewBinding implements Unbinder {
  private CoinsHistoryActivity target;

  private View view2131492902;

  private View view2131492900;

  @UiThread
  public CoinsHistoryActivity_ViewBinding(CoinsHistoryActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinsHistoryActivity_ViewBinding(final CoinsHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.revenue_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // The clickable view is kept in a field so that unbind can detach its listener later.
    view2131492902 = view;
    // The debouncing listener passes the clicked view on, and OnClick tells the two buttons apart
    // by comparing it with btnBack and btTryAgain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refrensh_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mTextBalance = Utils.findRequiredViewAsType(source, R.id.tv_mfun_count, "field 'mTextBalance'", TextView.class);
    target.stateView = Utils.findRequiredView(source, R.id.state_container, "field 'stateView'");
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.stateContent = Utils.findRequiredViewAsType(source, R.id.state_content, "field 'stateContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_try_agin, "field 'btTryAgain' and method 'OnClick'");
    target.btTryAgain = Utils.castView(view, R.id.bt_try_agin, "field 'btTryAgain'", TextView.class);
    view2131492900 = view;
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
    CoinsHistoryActivity target = this.target;
    // A second call finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnBack = null;
    target.mSwipeLayout = null;
    target.mTextBalance = null;
    target.stateView = null;
    target.stateIcon = null;
    target.stateContent = null;
    target.btTryAgain = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer
    // back to the activity.
    view2131492902.setOnClickListener(null);
    view2131492902 = null;
    view2131492900.setOnClickListener(null);
    view2131492900 = null;
  }
}
