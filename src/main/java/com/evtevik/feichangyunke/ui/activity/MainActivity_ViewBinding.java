/*
 * Connects a MainActivity to its views: each field is looked up in the source view and cast, and
 * the target's fields are filled in after the base binding has run. Seven views pass their clicks
 * to target.onViewClicked through DebouncingOnClickListener. Their views are kept in fields here
 * so that unbind can remove the listeners. bingPoliTV is bound for clicks only and gets no field
 * on the target. unbind clears the target's fields and every listener, then calls the base unbind.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and unbind uses it to detect a second call.
   */
  private MainActivity target;

  /**
   * Each of these views holds a listener that has to be removed when the binding ends.
   */
  private View rlHomeView;
  private View rlFindView;
  private View rlXxView;
  private View rlMeView;
  private View rlCpView;
  private View loginOutView;
  private View bingPoliTVView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base class binds its own views first, and the fields below are then set on the same
    // target.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
    // wrong type, and the description string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    rlHomeView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find, "field 'rlFind' and method 'onViewClicked'");
    target.rlFind = Utils.castView(view, R.id.rl_find, "field 'rlFind'", RelativeLayout.class);
    rlFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xx, "field 'rl_xx' and method 'onViewClicked'");
    target.rl_xx = Utils.castView(view, R.id.rl_xx, "field 'rl_xx'", RelativeLayout.class);
    rlXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me, "field 'rlMe' and method 'onViewClicked'");
    target.rlMe = Utils.castView(view, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
    rlMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cp, "field 'rl_cp' and method 'onViewClicked'");
    target.rl_cp = Utils.castView(view, R.id.rl_cp, "field 'rl_cp'", RelativeLayout.class);
    rlCpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.iv_find = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'iv_find'", ImageView.class);
    target.iv_study = Utils.findRequiredViewAsType(source, R.id.iv_study, "field 'iv_study'", ImageView.class);
    target.iv_me = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'iv_me'", ImageView.class);
    target.ll_tag_bg = Utils.findRequiredViewAsType(source, R.id.ll_tag_bg, "field 'll_tag_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_out, "field 'login_out' and method 'onViewClicked'");
    target.login_out = Utils.castView(view, R.id.login_out, "field 'login_out'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isGraduateYes = Utils.findRequiredViewAsType(source, R.id.isGraduateYes, "field 'isGraduateYes'", RelativeLayout.class);
    target.isGraduateNo = Utils.findRequiredViewAsType(source, R.id.isGraduateNo, "field 'isGraduateNo'", LinearLayout.class);
    // Only the click is bound here, so MainActivity has no field for this view.
    view = Utils.findRequiredView(source, R.id.bingPoliTV, "method 'onViewClicked'");
    bingPoliTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so unbind can only go through once.
    this.target = null;

    target.viewPager = null;
    target.rlHome = null;
    target.rlFind = null;
    target.rl_xx = null;
    target.rlMe = null;
    target.rl_cp = null;
    target.iv_home = null;
    target.iv_find = null;
    target.iv_study = null;
    target.iv_me = null;
    target.ll_tag_bg = null;
    target.login_out = null;
    target.isGraduateYes = null;
    target.isGraduateNo = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the listener that refers to the target.
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlFindView.setOnClickListener(null);
    rlFindView = null;
    rlXxView.setOnClickListener(null);
    rlXxView = null;
    rlMeView.setOnClickListener(null);
    rlMeView = null;
    rlCpView.setOnClickListener(null);
    rlCpView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    bingPoliTVView.setOnClickListener(null);
    bingPoliTVView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
