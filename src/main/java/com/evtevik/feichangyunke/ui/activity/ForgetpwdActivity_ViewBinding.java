/*
 * Wires ForgetpwdActivity's views into its fields and routes clicks on the get-code and login
 * views to its onClick method; unbind clears the fields and detaches those listeners.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ForgetpwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetpwdActivity target;

  private View tvGetCodeView;
  private View loginView;

  @UiThread
  public ForgetpwdActivity_ViewBinding(ForgetpwdActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetpwdActivity_ViewBinding(final ForgetpwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tv_xy = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xy, "field 'tv_xy'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etCdoe = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_cdoe, "field 'etCdoe'", EditText.class);
    target.cb_xy = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    // One lookup serves both the tvGetCode field and its click listener; the view is kept in
    // tvGetCodeView so unbind can detach the listener.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks
    // before forwarding the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Login has no field, only a listener, so its view is kept in loginView just to detach that
    // listener in unbind.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetpwdActivity target = this.target;
    // A second unbind finds target already null and throws, instead of passing over it silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tv_xy = null;
    target.etTel = null;
    target.etPwd = null;
    target.etCdoe = null;
    target.cb_xy = null;
    target.tvGetCode = null;

    // Detaching the listeners drops their references to the activity, so the views no longer reach
    // it after unbind.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    // The base binding is cleared last, in the reverse order of the constructor.
    super.unbind();
  }
}
