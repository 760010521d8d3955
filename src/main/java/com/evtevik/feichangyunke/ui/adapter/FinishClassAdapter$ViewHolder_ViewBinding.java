/*
 * Binds nine fields of FinishClassAdapter.ViewHolder to views in the item root: eight TextViews
 * and the LinearLayout llCount. Each lookup throws if its id is absent or the view has another
 * type, so the layout must keep every id listed. unbind may run once: it forgets the holder first,
 * then sets each field to null, and a second call throws.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

/**
 * Fills the ViewHolder fields from views with matching ids in item_finishclass.
 */
public class FinishClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FinishClassAdapter.ViewHolder target;

  public FinishClassAdapter$ViewHolder_ViewBinding(FinishClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each quoted field name is used only in the exception message when that lookup fails.
    target.tvStime = Utils.findRequiredViewAsType(source, R.id.tv_stime, "field 'tvStime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    target.tvEtime = Utils.findRequiredViewAsType(source, R.id.tv_etime, "field 'tvEtime'", TextView.class);
    target.tvTCount = Utils.findRequiredViewAsType(source, R.id.tv_t_count, "field 'tvTCount'", TextView.class);
    target.tvZCount = Utils.findRequiredViewAsType(source, R.id.tv_z_count, "field 'tvZCount'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field, so the holder keeps no reference to the views after unbinding.
    target.tvStime = null;
    target.tvCount = null;
    target.tvName = null;
    target.tvTag = null;
    target.llCount = null;
    target.tvEtime = null;
    target.tvTCount = null;
    target.tvZCount = null;
    target.tv_start = null;
  }
}
