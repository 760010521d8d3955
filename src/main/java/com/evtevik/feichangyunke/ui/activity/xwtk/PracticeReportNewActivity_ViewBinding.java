/*
 * Binds the practice report activity's views from a root view and wires three clickable views to
 * the activity's onViewClicked, then undoes all of it in unbind. The one-argument constructor uses
 * the window's decor view as the root, and the two-argument one looks each view up by id, failing
 * if a view is absent or of the wrong type. The three clickable views share one handler through
 * debouncing listeners, so the activity must tell them apart by view id. unbind may run once: it
 * nulls the target's fields, detaches the listeners, then lets the base binding clear its own
 * part.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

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

public class PracticeReportNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, so a null value means the bindings were already cleared and a second
   * unbind throws.
   */
  private PracticeReportNewActivity target;

  /**
   * Kept apart from the target's field so that unbind can still detach this view's listener after
   * that field is nulled.
   */
  private View topbarRightIv1View;

  private View tvFailView;

  private View tvAllView;

  public PracticeReportNewActivity_ViewBinding(PracticeReportNewActivity target) {
    // Binds against the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeReportNewActivity_ViewBinding(final PracticeReportNewActivity target,
      View source) {
    // The base binding runs first and binds the fields it owns before this subclass binds its own.
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_score, "field 'tvScore'", TextView.class);
    target.pb1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.pb1, "field 'pb1'", BGAProgressBar.class);
    target.pb2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.pb_2, "field 'pb2'", BGAProgressBar.class);
    target.tvPjf = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_pjf, "field 'tvPjf'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.ll_pjf = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_pjf, "field 'll_pjf'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_fail, "field 'tvFail' and method 'onViewClicked'");
    target.tvFail = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_fail, "field 'tvFail'", TextView.class);
    tvFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, with no field on the activity, so only this listener reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PracticeReportNewActivity target = this.target;
    // Guards against a second unbind, which would otherwise find every reference already null.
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
    target.tvFail = null;

    // Each anonymous listener captures the activity, so detaching them drops the views' hold on
    // it.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    tvFailView.setOnClickListener(null);
    tvFailView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;

    // The base binding is cleared last, after this subclass's fields and listeners.
    super.unbind();
  }
}
