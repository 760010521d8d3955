/*
 * Binds the five view fields of a CatlogsNewAdapter.ViewHolder to views found by id in the
 * inflated row, and clears them again on unbind. The constructor fills the fields; unbind can then
 * run once, because it drops the stored holder and throws on a second call.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class CatlogsNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CatlogsNewAdapter.ViewHolder target;

  @UiThread
  public CatlogsNewAdapter$ViewHolder_ViewBinding(CatlogsNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the row layout must contain all five ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.v_1 = Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatlogsNewAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.line = null;
    target.v_1 = null;
    target.ll = null;
    target.rv = null;
  }
}
