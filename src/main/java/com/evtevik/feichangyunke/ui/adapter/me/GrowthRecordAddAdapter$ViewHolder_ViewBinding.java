/*
 * Fills the ivAdd and ivClose image views of a GrowthRecordAddAdapter.ViewHolder from its item
 * view, and unbind clears them again. Each lookup fails with the quoted field description if the
 * id is missing or is not an ImageView.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class GrowthRecordAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrowthRecordAddAdapter.ViewHolder target;

  public GrowthRecordAddAdapter$ViewHolder_ViewBinding(GrowthRecordAddAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrowthRecordAddAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.ivClose = null;
  }
}
