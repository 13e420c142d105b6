/*
 * Binds the views of TaskListActivity's layout into the activity's fields and routes clicks on ten
 * of them (the back button, the seven day layouts, the share status text and the rule text) to the
 * activity's single onclick method. The constructor must run after the layout exists, because each
 * required lookup fails at once if an id is absent or has the wrong widget type. The clickable
 * views are also kept in this object so that unbind can detach their listeners after it has nulled
 * the activity's fields. unbind may be called only once per binding.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class TaskListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private TaskListActivity target;

  /**
   * Each of these holds one clickable view so unbind can still reach it and remove its listener
   * after the matching activity field has been cleared.
   */
  private View btnBackView;
  private View dayLy1View;
  private View dayLy2View;
  private View dayLy3View;
  private View dayLy4View;
  private View dayLy5View;
  private View dayLy6View;
  private View dayLy7View;
  private View shareTaskStatusView;
  private View taskRuleView;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.btn_back is not under source; the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onclick'");
    // castView checks that the found view really is an ImageView and fails with the same
    // description if not.
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    btnBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives in quick succession, so
    // a double tap calls onclick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners forward to the same onclick with the clicked view, so the activity has
        // to tell them apart by the view's id.
        target.onclick(p0);
      }
    });
    // Each of the seven days binds an image, a text and a layout; only the layout gets a click
    // listener, so taps on the day's image or text reach onclick only if they fall through to that
    // layout.
    target.mDayIv1 = Utils.findRequiredViewAsType(source, R.id.dayIv1, "field 'mDayIv1'", ImageView.class);
    target.mDayTv1 = Utils.findRequiredViewAsType(source, R.id.dayTv1, "field 'mDayTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayLy1, "field 'mDayLy1' and method 'onclick'");
    target.mDayLy1 = Utils.castView(view, R.id.dayLy1, "field 'mDayLy1'", RelativeLayout.class);
    dayLy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mDayIv2 = Utils.findRequiredViewAsType(source, R.id.dayIv2, "field 'mDayIv2'", ImageView.class);
    target.mDayTv2 = Utils.findRequiredViewAsType(source, R.id.dayTv2, "field 'mDayTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayLy2, "field 'mDayLy2' and method 'onclick'");
    target.mDayLy2 = Utils.castView(view, R.id.dayLy2, "field 'mDayLy2'", RelativeLayout.class);
    dayLy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mDayIv3 = Utils.findRequiredViewAsType(source, R.id.dayIv3, "field 'mDayIv3'", ImageView.class);
    target.mDayTv3 = Utils.findRequiredViewAsType(source, R.id.dayTv3, "field 'mDayTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayLy3, "field 'mDayLy3' and method 'onclick'");
    target.mDayLy3 = Utils.castView(view, R.id.dayLy3, "field 'mDayLy3'", RelativeLayout.class);
    dayLy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mDayIv4 = Utils.findRequiredViewAsType(source, R.id.dayIv4, "field 'mDayIv4'", ImageView.class);
    target.mDayTv4 = Utils.findRequiredViewAsType(source, R.id.dayTv4, "field 'mDayTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayLy4, "field 'mDayLy4' and method 'onclick'");
    target.mDayLy4 = Utils.castView(view, R.id.dayLy4, "field 'mDayLy4'", RelativeLayout.class);
    dayLy4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mDayIv5 = Utils.findRequiredViewAsType(source, R.id.dayIv5, "field 'mDayIv5'", ImageView.class);
    target.mDayTv5 = Utils.findRequiredViewAsType(source, R.id.dayTv5, "field 'mDayTv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayLy5, "field 'mDayLy5' and method 'onclick'");
    target.mDayLy5 = Utils.castView(view, R.id.dayLy5, "field 'mDayLy5'", RelativeLayout.class);
    dayLy5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mDayIv6 = Utils.findRequiredViewAsType(source, R.id.dayIv6, "field 'mDayIv6'", ImageView.class);
    target.mDayTv6 = Utils.findRequiredViewAsType(source, R.id.dayTv6, "field 'mDayTv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayLy6, "field 'mDayLy6' and method 'onclick'");
    target.mDayLy6 = Utils.castView(view, R.id.dayLy6, "field 'mDayLy6'", RelativeLayout.class);
    dayLy6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mDayIv7 = Utils.findRequiredViewAsType(source, R.id.dayIv7, "field 'mDayIv7'", ImageView.class);
    target.mDayTv7 = Utils.findRequiredViewAsType(source, R.id.dayTv7, "field 'mDayTv7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayLy7, "field 'mDayLy7' and method 'onclick'");
    target.mDayLy7 = Utils.castView(view, R.id.dayLy7, "field 'mDayLy7'", RelativeLayout.class);
    dayLy7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // In the buy and share rows only shareTaskStatus is clickable; the icons, tips, counts, buy
    // status and token texts are bound for display only.
    target.mBuyIcon = Utils.findRequiredViewAsType(source, R.id.buyIcon, "field 'mBuyIcon'", ImageView.class);
    target.mBuytips = Utils.findRequiredViewAsType(source, R.id.Buytips, "field 'mBuytips'", TextView.class);
    target.mBuyTaskNumber = Utils.findRequiredViewAsType(source, R.id.BuyTaskNumber, "field 'mBuyTaskNumber'", TextView.class);
    target.mBuyTaskStatus = Utils.findRequiredViewAsType(source, R.id.buyTaskStatus, "field 'mBuyTaskStatus'", TextView.class);
    target.mShareIcon = Utils.findRequiredViewAsType(source, R.id.shareIcon, "field 'mShareIcon'", ImageView.class);
    target.mShareTips = Utils.findRequiredViewAsType(source, R.id.shareTips, "field 'mShareTips'", TextView.class);
    target.mShareTaskNumber = Utils.findRequiredViewAsType(source, R.id.shareTaskNumber, "field 'mShareTaskNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareTaskStatus, "field 'mShareTaskStatus' and method 'onclick'");
    target.mShareTaskStatus = Utils.castView(view, R.id.shareTaskStatus, "field 'mShareTaskStatus'", TextView.class);
    shareTaskStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mViewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'mViewBg'", RelativeLayout.class);
    target.mBuyTokens = Utils.findRequiredViewAsType(source, R.id.buyTokens, "field 'mBuyTokens'", TextView.class);
    target.mShareTokens = Utils.findRequiredViewAsType(source, R.id.shareTokens, "field 'mShareTokens'", TextView.class);
    // The last clickable view is bound the same way as the others, and its field name has no m
    // prefix.
    view = Utils.findRequiredView(source, R.id.taskRule, "field 'taskRule' and method 'onclick'");
    target.taskRule = Utils.castView(view, R.id.taskRule, "field 'taskRule'", TextView.class);
    taskRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListActivity target = this.target;
    // A second unbind, or one after a failed bind, finds target null and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even if a later step throws, a repeat call still
    // fails at the check above.
    this.target = null;

    // Nulling the activity's fields stops it from keeping the old view hierarchy reachable after
    // unbind.
    target.mBtnBack = null;
    target.mDayIv1 = null;
    target.mDayTv1 = null;
    target.mDayLy1 = null;
    target.mDayIv2 = null;
    target.mDayTv2 = null;
    target.mDayLy2 = null;
    target.mDayIv3 = null;
    target.mDayTv3 = null;
    target.mDayLy3 = null;
    target.mDayIv4 = null;
    target.mDayTv4 = null;
    target.mDayLy4 = null;
    target.mDayIv5 = null;
    target.mDayTv5 = null;
    target.mDayLy5 = null;
    target.mDayIv6 = null;
    target.mDayTv6 = null;
    target.mDayLy6 = null;
    target.mDayIv7 = null;
    target.mDayTv7 = null;
    target.mDayLy7 = null;
    target.mBuyIcon = null;
    target.mBuytips = null;
    target.mBuyTaskNumber = null;
    target.mBuyTaskStatus = null;
    target.mShareIcon = null;
    target.mShareTips = null;
    target.mShareTaskNumber = null;
    target.mShareTaskStatus = null;
    target.mViewBg = null;
    target.mBuyTokens = null;
    target.mShareTokens = null;
    target.taskRule = null;

    // Each listener captures the activity, so removing them keeps views that outlive it from
    // holding it in memory; the stored views are then dropped as well.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    dayLy1View.setOnClickListener(null);
    dayLy1View = null;
    dayLy2View.setOnClickListener(null);
    dayLy2View = null;
    dayLy3View.setOnClickListener(null);
    dayLy3View = null;
    dayLy4View.setOnClickListener(null);
    dayLy4View = null;
    dayLy5View.setOnClickListener(null);
    dayLy5View = null;
    dayLy6View.setOnClickListener(null);
    dayLy6View = null;
    dayLy7View.setOnClickListener(null);
    dayLy7View = null;
    shareTaskStatusView.setOnClickListener(null);
    shareTaskStatusView = null;
    taskRuleView.setOnClickListener(null);
    taskRuleView = null;
  }
}
