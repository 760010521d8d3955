/*
 * Binds the five views of a WrongSonAdapter row holder by their layout ids and clears them again.
 * The constructor looks each view up in the row and stores it on the holder, and unbind sets each
 * field to null. A second unbind throws.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class WrongSonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongSonAdapter.ViewHolder target;

  public WrongSonAdapter$ViewHolder_ViewBinding(WrongSonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type differs, so item_wrong_list must
    // declare all five ids with these view classes.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WrongSonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvTips = null;
    target.ivImg = null;
  }
}
