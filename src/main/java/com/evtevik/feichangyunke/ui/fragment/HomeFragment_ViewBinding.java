/*
 * Connects HomeFragment to its layout with ButterKnife. The constructor looks up each view by id,
 * stores the display views straight into the fragment's fields, and wires fourteen clickable views
 * to the fragment's single onViewClicked handler, passing it the clicked View. The clickable views
 * are kept in this object's own fields so that unbind can detach their listeners later. unbind
 * must run once, when the fragment's views are no longer needed: it clears the fragment's fields
 * and the listeners, and a second call throws.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evtevik.feichangyunke.R;

/**
 * Binds HomeFragment's views and routes clicks on its tiles and "more" links to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private HomeFragment target;

  /**
   * Each of these holds one clickable view only so that unbind can remove its listener; none is
   * read anywhere else in this class.
   */
  private View ivLeft1View;

  private View ivLeft2View;

  private View ivRight1View;

  private View llKchkView;

  private View llKhlxView;

  private View llTsxlView;

  private View llZszbView;

  private View llCtbView;

  private View ivRight2View;

  private View tvMsgMoreView;

  private View tvTjMoreView;

  private View tvJpMoreView;

  private View ivMsgView;

  private View llJrkcView;

  /**
   * source is the root view the ids are searched under. Every lookup is required, so a layout
   * missing any of these ids makes the constructor throw an IllegalStateException that names the
   * field or method in the quoted description.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class and throws if, for example, rv_2 were
    // not a RecyclerView.
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv3'", RecyclerView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.iv_userhead = Utils.findRequiredViewAsType(source, R.id.iv_userhead, "field 'iv_userhead'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.rv_point = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'rv_point'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.tv_kchk_rate = Utils.findRequiredViewAsType(source, R.id.tv_kchk_rate, "field 'tv_kchk_rate'", TextView.class);
    target.tv_khlx_rate = Utils.findRequiredViewAsType(source, R.id.tv_khlx_rate, "field 'tv_khlx_rate'", TextView.class);
    target.tv_tsxl_rate = Utils.findRequiredViewAsType(source, R.id.tv_tsxl_rate, "field 'tv_tsxl_rate'", TextView.class);
    target.tv_zszb_rate = Utils.findRequiredViewAsType(source, R.id.tv_zszb_rate, "field 'tv_zszb_rate'", TextView.class);
    target.tv_ctb_rate = Utils.findRequiredViewAsType(source, R.id.tv_ctb_rate, "field 'tv_ctb_rate'", TextView.class);
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.rv_jingang = Utils.findRequiredViewAsType(source, R.id.rv_jingang, "field 'rv_jingang'", RecyclerView.class);
    target.rv_jrkc = Utils.findRequiredViewAsType(source, R.id.rv_jrkc, "field 'rv_jrkc'", RecyclerView.class);
    target.rv_xmpoint = Utils.findRequiredViewAsType(source, R.id.rv_xmpoint, "field 'rv_xmpoint'", RecyclerView.class);
    target.rv_dicover = Utils.findRequiredViewAsType(source, R.id.rv_dicover, "field 'rv_dicover'", RecyclerView.class);
    target.sp_school = Utils.findRequiredViewAsType(source, R.id.sp_school, "field 'sp_school'", AppCompatSpinner.class);
    target.rvHomePageList = Utils.findRequiredViewAsType(source, R.id.rvHomePageList, "field 'rvHomePageList'", RecyclerView.class);
    // These views are bound only for clicks and are not assigned to any fragment field; the local
    // view variable is reused for each one.
    view = Utils.findRequiredView(source, R.id.iv_left_1, "method 'onViewClicked'");
    ivLeft1View = view;
    // DebouncingOnClickListener passes a click to doClick only when no other debounced click is
    // pending, so fast double taps here or on another bound view reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field, so this path keeps
        // working after unbind nulls this.target; only removing the listener in unbind stops it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_2, "method 'onViewClicked'");
    ivLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_1, "method 'onViewClicked'");
    ivRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows ll_kchk to ll_ctb take clicks, while the matching *_rate TextViews bound above only
    // display.
    view = Utils.findRequiredView(source, R.id.ll_kchk, "method 'onViewClicked'");
    llKchkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_khlx, "method 'onViewClicked'");
    llKhlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tsxl, "method 'onViewClicked'");
    llTsxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zszb, "method 'onViewClicked'");
    llZszbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ctb, "method 'onViewClicked'");
    llCtbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_2, "method 'onViewClicked'");
    ivRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three "more" links, tv_msg_more, tv_tj_more and tv_jp_more, all go to the same handler,
    // as every view here does.
    view = Utils.findRequiredView(source, R.id.tv_msg_more, "method 'onViewClicked'");
    tvMsgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tj_more, "method 'onViewClicked'");
    tvTjMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jp_more, "method 'onViewClicked'");
    tvJpMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last listener. Any view added here needs its own field and a matching pair of
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_jrkc, "method 'onViewClicked'");
    llJrkcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, in the same order, so the fragment and its views stop
   * referring to each other.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // this.target doubles as the bound flag, so a repeat call fails here at once instead of
    // reaching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest, so the binding already counts as cleared if a later step throws.
    this.target = null;

    // Drops the fragment's references to its views so they can be collected once the layout is
    // gone; code that reads these fields after unbind will see null.
    target.rv2 = null;
    target.rv3 = null;
    target.tv_school = null;
    target.iv_userhead = null;
    target.tv_username = null;
    target.rv_point = null;
    target.rv1 = null;
    target.swipeRefresh = null;
    target.ll_bg = null;
    target.tv_kchk_rate = null;
    target.tv_khlx_rate = null;
    target.tv_tsxl_rate = null;
    target.tv_zszb_rate = null;
    target.tv_ctb_rate = null;
    target.bannerGuideContent = null;
    target.rv_jingang = null;
    target.rv_jrkc = null;
    target.rv_xmpoint = null;
    target.rv_dicover = null;
    target.sp_school = null;
    target.rvHomePageList = null;

    // Removing each listener drops the anonymous listener that holds target, and nulling the field
    // means this binding no longer keeps the view.
    ivLeft1View.setOnClickListener(null);
    ivLeft1View = null;
    ivLeft2View.setOnClickListener(null);
    ivLeft2View = null;
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    llKchkView.setOnClickListener(null);
    llKchkView = null;
    llKhlxView.setOnClickListener(null);
    llKhlxView = null;
    llTsxlView.setOnClickListener(null);
    llTsxlView = null;
    llZszbView.setOnClickListener(null);
    llZszbView = null;
    llCtbView.setOnClickListener(null);
    llCtbView = null;
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;
    tvMsgMoreView.setOnClickListener(null);
    tvMsgMoreView = null;
    tvTjMoreView.setOnClickListener(null);
    tvTjMoreView = null;
    tvJpMoreView.setOnClickListener(null);
    tvJpMoreView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    // Must match the list of click fields above, because a view wired in the constructor but
    // skipped here would keep its listener.
    llJrkcView.setOnClickListener(null);
    llJrkcView = null;
  }
}
