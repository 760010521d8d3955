/*
 * Binds LoginActivity's view fields to views found under a given root and sends taps on seven
 * views to target.onClick through debouncing listeners. The constructor looks up each view by id,
 * casts it to the field's widget type and keeps every view that got a listener, so unbind can
 * detach it later. Each lookup is required, so a missing id throws during construction. unbind
 * clears the target's fields, removes the seven listeners and then runs the base unbind; a second
 * call throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, so null means the bindings are already released.
   */
  private LoginActivity target;

  /**
   * Click views are kept only so unbind can remove the listeners attached here; the three with no
   * matching field on the target are reachable only through these.
   */
  private View tocodeClickView;
  private View topwdClickView;
  private View xyClickView;
  private View getCodeClickView;
  private View loginClickView;
  private View forgetClickView;
  private View registTelClickView;

  /**
   * Looks up ids across the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first, so base-class fields are bound before this class's own.
    super(target, source);

    this.target = target;

    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // A single lookup serves as both the tvTocode field and the click source, so the stored click
    // view is the same instance the activity holds.
    target.tvTocode = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_tocode, "field 'tvTocode' and method 'onClick'"), R.id.tv_tocode, "field 'tvTocode'", TextView.class);
    tocodeClickView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvTopwd = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_topwd, "field 'tvTopwd' and method 'onClick'"), R.id.tv_topwd, "field 'tvTopwd'", TextView.class);
    topwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv_xy = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onClick'"), R.id.tv_xy, "field 'tv_xy'", TextView.class);
    xyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.etCdoe = Utils.findRequiredViewAsType(source, R.id.et_cdoe, "field 'etCdoe'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    target.iv_login_bg = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'iv_login_bg'", ImageView.class);
    target.ll_pwd_foget = Utils.findRequiredViewAsType(source, R.id.ll_pwd_foget, "field 'll_pwd_foget'", LinearLayout.class);
    target.tvGetCode = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'"), R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login, forget and register views only get listeners; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    forgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_tel, "method 'onClick'");
    registTelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and then nulling the field makes a repeated call fail the null check instead of
    // touching views twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etPwd = null;
    target.tvTocode = null;
    target.tv1 = null;
    target.tvTopwd = null;
    target.tv2 = null;
    target.tv_xy = null;
    target.tv_tips = null;
    target.etCdoe = null;
    target.llCode = null;
    target.llPwd = null;
    target.cb_xy = null;
    target.iv_login_bg = null;
    target.ll_pwd_foget = null;
    target.tvGetCode = null;

    // Detaching listeners stops these views from calling into the activity after unbind.
    tocodeClickView.setOnClickListener(null);
    tocodeClickView = null;
    topwdClickView.setOnClickListener(null);
    topwdClickView = null;
    xyClickView.setOnClickListener(null);
    xyClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    forgetClickView.setOnClickListener(null);
    forgetClickView = null;
    registTelClickView.setOnClickListener(null);
    registTelClickView = null;

    // The base unbind runs last, after this class has released its own state.
    super.unbind();
  }
}
