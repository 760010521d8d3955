/*
 * Finds the fragment's required views by id and assigns them to its fields. Clicks on the three
 * filter labels are routed to onViewClicked through debouncing listeners. unbind undoes both
 * steps.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;

public class HistoryKBFragment_ViewBinding implements Unbinder {
  private HistoryKBFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View tvXkView;

  private View tvKcView;

  private View tvSjView;

  public HistoryKBFragment_ViewBinding(final HistoryKBFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every view here must exist.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xk, "field 'tv_xk' and method 'onViewClicked'");
    target.tv_xk = Utils.castView(view, R.id.tv_xk, "field 'tv_xk'", TextView.class);
    tvXkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kc, "field 'tv_kc' and method 'onViewClicked'");
    target.tv_kc = Utils.castView(view, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    tvKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'tv_sj' and method 'onViewClicked'");
    target.tv_sj = Utils.castView(view, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    tvSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind may run once; it clears target first, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    HistoryKBFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llEmpty = null;
    target.tv_xk = null;
    target.tv_kc = null;
    target.tv_sj = null;

    tvXkView.setOnClickListener(null);
    tvXkView = null;
    tvKcView.setOnClickListener(null);
    tvKcView = null;
    tvSjView.setOnClickListener(null);
    tvSjView = null;
  }
}
