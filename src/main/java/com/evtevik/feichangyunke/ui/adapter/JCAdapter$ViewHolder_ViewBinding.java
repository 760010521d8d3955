/*
 * Connects a JCAdapter.ViewHolder to its row view: the constructor finds the tv_name TextView in
 * source and stores it in the holder, and unbind sets that field back to null.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class JCAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JCAdapter.ViewHolder target;

  @UiThread
  public JCAdapter$ViewHolder_ViewBinding(JCAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JCAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.tvName = null;
  }
}
