/*
 * Sets JingangquAdapter.ViewHolder's rv from the view with id rv and throws if that view is absent
 * or not a RecyclerView; unbind drops the holder reference and then clears rv.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

/**
 * Fills the ViewHolder fields from views with matching ids in item_jingangqu.
 */
public class JingangquAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JingangquAdapter.ViewHolder target;

  public JingangquAdapter$ViewHolder_ViewBinding(JingangquAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JingangquAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; target is set to null before the field is cleared, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
