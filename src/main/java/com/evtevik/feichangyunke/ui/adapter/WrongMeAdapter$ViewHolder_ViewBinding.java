/*
 * Binds the four views of a WrongMeAdapter row holder by their layout ids and releases them again.
 * The constructor looks each view up in the row and stores it on the holder, and unbind sets all
 * of them back to null. Unbind may be called only once per binding.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class WrongMeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongMeAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from the row or the view has a different type, so
   * adapter_wrong_topic must contain all four ids with these view classes.
   */
  public WrongMeAdapter$ViewHolder_ViewBinding(WrongMeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivTop = Utils.findRequiredViewAsType(source, R.id.cv_top, "field 'ivTop'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvYesCount = Utils.findRequiredViewAsType(source, R.id.tv_yes_count, "field 'tvYesCount'", TextView.class);
    target.tvNoCount = Utils.findRequiredViewAsType(source, R.id.tv_no_count, "field 'tvNoCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongMeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.tvSubject = null;
    target.tvYesCount = null;
    target.tvNoCount = null;
  }
}
