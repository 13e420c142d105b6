/*
 * ButterKnife binding for AdsPlayActivity. The constructor looks up each view by id, stores it in
 * the activity's fields and wires the three click handlers, and unbind undoes all of it. Every
 * view must exist in the layout with the expected type, or binding fails.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class AdsPlayActivity_ViewBinding implements Unbinder {
  private AdsPlayActivity target;
  
  /**
   * The clickable views are kept so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View volumeIconView;
  private View goAppStoreView;
  private View closeAdsView;

  @UiThread
  public AdsPlayActivity_ViewBinding(AdsPlayActivity target) {
    // Searches the whole window from the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsPlayActivity_ViewBinding(final AdsPlayActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is missing, and
    // castView does the same when the type differs.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.volumeIcon, "field 'volumeIcon' and method 'onclickSlient'");
    target.volumeIcon = Utils.castView(view, R.id.volumeIcon, "field 'volumeIcon'", ImageView.class);
    volumeIconView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its next queued
    // task, so a rapid double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSlient();
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'goAppStore'");
    target.view = Utils.castView(view, R.id.view, "field 'view'", TextView.class);
    goAppStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAppStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeTv, "field 'closeTv' and method 'closeAds'");
    target.closeTv = Utils.castView(view, R.id.closeTv, "field 'closeTv'", TextView.class);
    closeAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAds();
      }
    });
    target.adsIcon = Utils.findRequiredViewAsType(source, R.id.adsIcon, "field 'adsIcon'", ImageView.class);
    target.adsName = Utils.findRequiredViewAsType(source, R.id.adsName, "field 'adsName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.downLoadLayout = Utils.findRequiredViewAsType(source, R.id.downLoadLayout, "field 'downLoadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsPlayActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.timeTv = null;
    target.volumeIcon = null;
    target.view = null;
    target.closeTv = null;
    target.adsIcon = null;
    target.adsName = null;
    target.content = null;
    target.progress = null;
    target.downLoadLayout = null;

    // Listeners are removed so the views no longer hold the activity through the handlers.
    volumeIconView.setOnClickListener(null);
    volumeIconView = null;
    goAppStoreView.setOnClickListener(null);
    goAppStoreView = null;
    closeAdsView.setOnClickListener(null);
    closeAdsView = null;
  }
}
