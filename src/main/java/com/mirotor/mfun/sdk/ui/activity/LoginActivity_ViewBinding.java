package com.mirotor.mfun.sdk.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirotor.mfun.sdk.R;

/**
 * Binds LoginActivity's view fields and click handlers through ButterKnife. One instance covers
 * one bind, and unbind may run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Only views that got a click listener are kept here, so unbind can detach the listeners after
   * the target's fields are nulled.
   */
  private View btnCreateView;
  private View textPrivateView;
  private View btnBackView;
  private View btnNextView;
  private View btnVerificationView;
  private View viewBgView;
  private View containerSelectCountryView;
  private View parentLyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when the id is absent from the layout. It
    // names both the field and the onClick handler.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onClick'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", TextView.class);
    btnCreateView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, across all
    // such listeners, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share one onClick, which has to tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "field 'textPrivate' and method 'onClick'");
    target.textPrivate = Utils.castView(view, R.id.tv_private, "field 'textPrivate'", TextView.class);
    textPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.tvPassWordTilte = Utils.findRequiredViewAsType(source, R.id.tv_pw_title, "field 'tvPassWordTilte'", TextView.class);
    target.tvPhoneNumberTilte = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tvPhoneNumberTilte'", TextView.class);
    target.lineUserName = Utils.findRequiredView(source, R.id.line_username, "field 'lineUserName'");
    target.lineReferCode = Utils.findRequiredView(source, R.id.line_refer_code, "field 'lineReferCode'");
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editReferCode = Utils.findRequiredViewAsType(source, R.id.edit_refer_code, "field 'editReferCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onClick'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", TextView.class);
    btnVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnChooseCountry = Utils.findRequiredViewAsType(source, R.id.btn_choose_country, "field 'btnChooseCountry'", TextView.class);
    // viewBg and containerSelectCountry are bound as plain View, so no cast check is done for
    // them.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClick'");
    target.viewBg = view;
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewOr = Utils.findRequiredView(source, R.id.tv_or, "field 'viewOr'");
    target.containerPrivate = Utils.findRequiredView(source, R.id.container_private, "field 'containerPrivate'");
    view = Utils.findRequiredView(source, R.id.container_choose_country, "field 'containerSelectCountry' and method 'onClick'");
    target.containerSelectCountry = view;
    containerSelectCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectPrivate = Utils.findRequiredViewAsType(source, R.id.select_private, "field 'selectPrivate'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.parentLy, "field 'parentLy' and method 'onClick'");
    target.parentLy = Utils.castView(view, R.id.parentLy, "field 'parentLy'", RelativeLayout.class);
    parentLyView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws rather than passing silently. Nulling target first is what marks the
    // bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreate = null;
    target.textPrivate = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.titleLine = null;
    target.editPhone = null;
    target.tvPassWordTilte = null;
    target.tvPhoneNumberTilte = null;
    target.lineUserName = null;
    target.lineReferCode = null;
    target.editPwd = null;
    target.editName = null;
    target.editReferCode = null;
    target.btnNext = null;
    target.btnVerification = null;
    target.btnChooseCountry = null;
    target.viewBg = null;
    target.viewOr = null;
    target.containerPrivate = null;
    target.containerSelectCountry = null;
    target.selectPrivate = null;
    target.parentLy = null;

    // The anonymous listeners hold the activity. Detaching them keeps the views from keeping the
    // activity reachable after unbind.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    textPrivateView.setOnClickListener(null);
    textPrivateView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    containerSelectCountryView.setOnClickListener(null);
    containerSelectCountryView = null;
    parentLyView.setOnClickListener(null);
    parentLyView = null;
  }
}
