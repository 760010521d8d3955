/*
 * Connects MeFragment to its layout with ButterKnife. Five display views go straight into fragment
 * fields, seven clickable LinearLayouts go into both fragment fields and this object, and nine
 * more clickable views are kept only here. All sixteen clicks go to the fragment's onViewClicked.
 * unbind reverses all of this once, and a second call throws.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, which uses null to refuse a second
   * call.
   */
  private MeFragment target;
  /**
   * Each View field below keeps one clickable view so that unbind can remove its listener. The
   * first seven are the same views that are also stored in MeFragment's fields.
   */
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;
  private View ll5View;
  private View ll7View;
  private View llSycpView;
  private View ivScanView;
  private View llInfoView;
  private View myAddressManagerView;
  private View myPurchasedView;
  private View rlMsgView;
  private View myOrderView;
  private View myClassCoinView;
  /**
   * view2131362346 holds the ll_6 view and view2131362347 holds the ll_7 view; neither is stored
   * in a fragment field.
   */
  private View view2131362346;
  private View view2131362347;

  /**
   * A missing id makes Utils throw an IllegalStateException carrying the quoted description, so a
   * layout change that removes one of these ids fails here when the binding is created.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views: they are assigned to the fragment and type-checked, with no listener
    // attached.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // For views that are both fields and click targets, the view is found once and castView checks
    // it is a LinearLayout before it is stored. The same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    // Debounced: a click is forwarded only when no earlier debounced click is still pending, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final parameter target, which outlives unbind's nulling of this.target; only
        // removing the listener in unbind cuts this path.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id here is mySetting but the fragment field is ll7. The ll_7 id is bound separately
    // further down, to view2131362347 and the click handler only.
    view = Utils.findRequiredView(source, R.id.mySetting, "field 'll7' and method 'onViewClicked'");
    target.ll7 = Utils.castView(view, R.id.mySetting, "field 'll7'", LinearLayout.class);
    ll7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sycp_ll_all, "field 'll_sycp' and method 'onViewClicked'");
    target.ll_sycp = Utils.castView(view, R.id.sycp_ll_all, "field 'll_sycp'", LinearLayout.class);
    llSycpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only, so the fragment gets no field assignment for
    // them.
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAddressManager, "method 'onViewClicked'");
    myAddressManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myPurchased, "method 'onViewClicked'");
    myPurchasedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrder, "method 'onViewClicked'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myClassCoin, "method 'onViewClicked'");
    myClassCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "method 'onViewClicked'");
    view2131362346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click binding. Adding a view means a new field above and its two lines at
    // the end of unbind.
    view = Utils.findRequiredView(source, R.id.ll_7, "method 'onViewClicked'");
    view2131362347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases what the constructor bound, so that neither the fragment nor the listeners keep the
   * layout's views after the fragment is done with them.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the twelve fragment fields the constructor set, so code that reads them after unbind
    // sees null.
    target.iv = null;
    target.iv_sex = null;
    target.tvName = null;
    target.tvNum = null;
    target.swipeRefresh = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll7 = null;
    target.ll_sycp = null;

    // Listener removal has to use the stored View fields, since the fragment fields above are
    // already null and the nine click-only views never had one.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll7View.setOnClickListener(null);
    ll7View = null;
    llSycpView.setOnClickListener(null);
    llSycpView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    myAddressManagerView.setOnClickListener(null);
    myAddressManagerView = null;
    myPurchasedView.setOnClickListener(null);
    myPurchasedView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    myClassCoinView.setOnClickListener(null);
    myClassCoinView = null;
    view2131362346.setOnClickListener(null);
    view2131362346 = null;
    view2131362347.setOnClickListener(null);
    // After this the binding holds no views, and a further unbind call throws at the target check.
    view2131362347 = null;
  }
}
