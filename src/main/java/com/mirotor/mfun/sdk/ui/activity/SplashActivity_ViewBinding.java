/*
 * Binds SplashActivity's ViewPager field: the constructor looks the view up by id under the given
 * root, by default the window's decor view, and assigns it. unbind clears the field and drops the
 * target.
 */
package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.splashViewpager = Utils.findRequiredViewAsType(source, R.id.splash_viewpager, "field 'splashViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashViewpager = null;
  }
}
