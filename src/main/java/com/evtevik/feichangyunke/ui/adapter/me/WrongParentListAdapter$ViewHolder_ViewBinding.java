/*
 * Connects and disconnects the single cb_type view of WrongParentListAdapter.ViewHolder. The
 * constructor finds it by id in the item view and casts it to TextView, failing if it is missing.
 * unbind nulls the field once and throws if it is called again.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class WrongParentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongParentListAdapter.ViewHolder target;

  public WrongParentListAdapter$ViewHolder_ViewBinding(WrongParentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cb_type = Utils.findRequiredViewAsType(source, R.id.cb_type, "field 'cb_type'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongParentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_type = null;
  }
}
