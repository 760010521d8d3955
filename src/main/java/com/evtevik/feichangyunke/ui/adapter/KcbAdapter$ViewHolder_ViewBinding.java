/*
 * Looks up a timetable tile's text, image and layout views by id in the inflated item and stores
 * them in the holder, and unbind nulls them. unbind may run only once. A missing or mistyped view
 * fails with an exception during the lookup.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class KcbAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KcbAdapter.ViewHolder target;

  public KcbAdapter$ViewHolder_ViewBinding(KcbAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KcbAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
    target.ll = null;
  }
}
