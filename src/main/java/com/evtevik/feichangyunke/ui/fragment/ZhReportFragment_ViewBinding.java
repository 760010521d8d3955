/*
 * Wires a ZhReportFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by id in the given root and assigns it to the fragment's fields.
 * It routes clicks on four tv_ text views and five ll_ views to the fragment's single
 * onViewClicked, which gets the clicked view and so must tell them apart by id. References to the
 * clickable views are kept here so that unbind, which may run only once, can detach their
 * listeners and null every field it set.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.evtevik.feichangyunke.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class ZhReportFragment_ViewBinding implements Unbinder {
  private ZhReportFragment target;

  /**
   * These are kept only so unbind can remove the click listeners; the ll_ views have no field on
   * the fragment, so these are their only references here.
   */
  private View tv1Click;
  private View tv2Click;
  private View tv3Click;
  private View tv4Click;
  private View ll1Click;
  private View ll2Click;
  private View ll3Click;
  private View ll5Click;
  private View ll4Click;

  /**
   * source must be the root that contains every id looked up below; each lookup is required, so a
   * layout lacking any of them makes construction fail partway.
   */
  public ZhReportFragment_ViewBinding(final ZhReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1Click = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The v_ views are bound as plain View with no listener.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    tv4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v4 = Utils.findRequiredView(source, R.id.v_4, "field 'v4'");
    // findRequiredViewAsType combines lookup and type check; the _count fields take TextView and
    // the _rate fields BGAProgressBar, so a layout using other widget types for these ids fails
    // here.
    target.tv_fct_count = Utils.findRequiredViewAsType(source, R.id.tv_fct_count, "field 'tv_fct_count'", TextView.class);
    target.tv_fct_rate = Utils.findRequiredViewAsType(source, R.id.tv_fct_rate, "field 'tv_fct_rate'", BGAProgressBar.class);
    target.tv_wk_count = Utils.findRequiredViewAsType(source, R.id.tv_wk_count, "field 'tv_wk_count'", TextView.class);
    target.tv_wk_rate = Utils.findRequiredViewAsType(source, R.id.tv_wk_rate, "field 'tv_wk_rate'", BGAProgressBar.class);
    target.tv_qes_count = Utils.findRequiredViewAsType(source, R.id.tv_qes_count, "field 'tv_qes_count'", TextView.class);
    target.tv_qest_rate = Utils.findRequiredViewAsType(source, R.id.tv_qest_rate, "field 'tv_qest_rate'", BGAProgressBar.class);
    target.tv_exmt_count = Utils.findRequiredViewAsType(source, R.id.tv_exmt_count, "field 'tv_exmt_count'", TextView.class);
    target.tv_exmt_rate = Utils.findRequiredViewAsType(source, R.id.tv_exmt_rate, "field 'tv_exmt_rate'", BGAProgressBar.class);
    target.tv_ckpt_count = Utils.findRequiredViewAsType(source, R.id.tv_ckpt_count, "field 'tv_ckpt_count'", TextView.class);
    target.tv_ckpt_rate = Utils.findRequiredViewAsType(source, R.id.tv_ckpt_rate, "field 'tv_ckpt_rate'", BGAProgressBar.class);
    target.rl_year = Utils.findRequiredViewAsType(source, R.id.rl_year, "field 'rl_year'", RecyclerView.class);
    target.rv_subject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rv_subject'", RecyclerView.class);
    // The ll_ views are required only for the click binding, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    ll1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClicked'");
    ll2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onViewClicked'");
    ll3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_5 is bound before ll_4; each binding stands alone, so this order has no effect.
    view = Utils.findRequiredView(source, R.id.ll_5, "method 'onViewClicked'");
    ll5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onViewClicked'");
    ll4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's fields, so the instance counts as cleared while
    // the local copy is still used below.
    this.target = null;

    target.tv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;
    target.tv3 = null;
    target.v3 = null;
    target.tv4 = null;
    target.v4 = null;
    target.tv_fct_count = null;
    target.tv_fct_rate = null;
    target.tv_wk_count = null;
    target.tv_wk_rate = null;
    target.tv_qes_count = null;
    target.tv_qest_rate = null;
    target.tv_exmt_count = null;
    target.tv_exmt_rate = null;
    target.tv_ckpt_count = null;
    target.tv_ckpt_rate = null;
    target.rl_year = null;
    target.rv_subject = null;

    // Each anonymous listener captures target, so removing them keeps a view that outlives the
    // fragment from holding it reachable.
    tv1Click.setOnClickListener(null);
    tv1Click = null;
    tv2Click.setOnClickListener(null);
    tv2Click = null;
    tv3Click.setOnClickListener(null);
    tv3Click = null;
    tv4Click.setOnClickListener(null);
    tv4Click = null;
    ll1Click.setOnClickListener(null);
    ll1Click = null;
    ll2Click.setOnClickListener(null);
    ll2Click = null;
    ll3Click.setOnClickListener(null);
    ll3Click = null;
    ll5Click.setOnClickListener(null);
    ll5Click = null;
    ll4Click.setOnClickListener(null);
    ll4Click = null;
  }
}
