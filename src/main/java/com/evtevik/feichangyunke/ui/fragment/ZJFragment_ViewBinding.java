/*
 * Binds ZJFragment's view fields from the inflated layout and routes clicks on tv_update to
 * onViewClicked through a debouncing listener. unbind reverses both steps and may run only once.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class ZJFragment_ViewBinding implements Unbinder {
  private ZJFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0a050a;

  @UiThread
  public ZJFragment_ViewBinding(final ZJFragment target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    view7f0a050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZJFragment target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvSx = null;
    target.mListView = null;

    view7f0a050a.setOnClickListener(null);
    view7f0a050a = null;
  }
}
