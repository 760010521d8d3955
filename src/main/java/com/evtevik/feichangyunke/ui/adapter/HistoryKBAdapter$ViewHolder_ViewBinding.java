/*
 * Binds eleven fields of HistoryKBAdapter.ViewHolder to views in the item root: ten TextViews,
 * plus vTag, which is looked up as a plain View. Every lookup throws when its id is missing, and
 * unbind clears the holder reference before setting the fields to null.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

/**
 * One instance serves one holder; after unbind it holds nothing and cannot be reused.
 */
public class HistoryKBAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryKBAdapter.ViewHolder target;

  public HistoryKBAdapter$ViewHolder_ViewBinding(HistoryKBAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredView returns a plain View, so there is no type check or cast, unlike the other
    // lookups.
    target.vTag = Utils.findRequiredView(source, R.id.v_tag, "field 'vTag'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFallow = Utils.findRequiredViewAsType(source, R.id.tv_fallow, "field 'tvFallow'", TextView.class);
    target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvYqj = Utils.findRequiredViewAsType(source, R.id.tv_yqj, "field 'tvYqj'", TextView.class);
    target.tvQj = Utils.findRequiredViewAsType(source, R.id.tv_qj, "field 'tvQj'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryKBAdapter.ViewHolder target = this.target;
    // Stops a second unbind, which throws instead of touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.vTag = null;
    target.tvTitle = null;
    target.tvClass = null;
    target.tvName = null;
    target.tvFallow = null;
    target.tvReplay = null;
    target.tvTime2 = null;
    target.tvYqj = null;
    target.tvQj = null;
    target.tvTag = null;
  }
}
