/*
 * Binds PracticeReportActivity's fields to views in its layout and routes clicks on three views to
 * onViewClicked. topbar_right_iv1 is both a field and a click target, so it is found as a plain
 * View and then cast to ImageView. tv_all and tv_fail are click targets only. The three clicked
 * views are kept in private fields, so unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class PracticeReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PracticeReportActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View topbarRightIv1View;

  /**
   * tv_all and tv_fail have no field in the activity, so these references are the only handles
   * unbind has on them.
   */
  private View tvAllView;

  private View tvFailView;

  public PracticeReportActivity_ViewBinding(PracticeReportActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeReportActivity_ViewBinding(final PracticeReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_score, "field 'tvScore'", TextView.class);
    target.pb1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.pb1, "field 'pb1'", BGAProgressBar.class);
    target.pb2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.pb_2, "field 'pb2'", BGAProgressBar.class);
    target.tvPjf = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_pjf, "field 'tvPjf'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.ll_pjf = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_pjf, "field 'll_pjf'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession. Each of the
    // three listeners passes the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_fail, "method 'onViewClicked'");
    tvFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeReportActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tvScore = null;
    target.pb1 = null;
    target.pb2 = null;
    target.tvPjf = null;
    target.rv1 = null;
    target.rv2 = null;
    target.ll_pjf = null;
    target.topbar_right_iv1 = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // listeners, which capture target.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvFailView.setOnClickListener(null);
    tvFailView = null;

    // The base binding is unbound only after this class has cleared its own state.
    super.unbind();
  }
}
