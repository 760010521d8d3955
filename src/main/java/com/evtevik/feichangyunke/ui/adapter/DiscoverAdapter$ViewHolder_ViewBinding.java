/*
 * The constructor sets DiscoverAdapter.ViewHolder's rv from the view with id rv and throws if that
 * view is absent or not a RecyclerView; unbind drops the holder and then clears rv.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

/**
 * Fills the ViewHolder fields from views with matching ids in item_discover.
 */
public class DiscoverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.ViewHolder target;

  public DiscoverAdapter$ViewHolder_ViewBinding(DiscoverAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, because target is set to null before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
