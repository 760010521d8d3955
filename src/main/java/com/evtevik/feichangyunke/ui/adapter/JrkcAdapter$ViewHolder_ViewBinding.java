/*
 * Looks up the eight views of a course card by id in the inflated item and stores them in the
 * holder's fields, and unbind clears them again. The constructor runs from ButterKnife.bind inside
 * the holder's constructor, before the holder resizes its card layout, so ll is already set when
 * that happens. Any missing view or mismatched type fails with an exception during these lookups.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class JrkcAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JrkcAdapter.ViewHolder target;

  public JrkcAdapter$ViewHolder_ViewBinding(JrkcAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_subject2 = Utils.findRequiredViewAsType(source, R.id.tv_subject2, "field 'tv_subject2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_teachername = Utils.findRequiredViewAsType(source, R.id.tv_teachername, "field 'tv_teachername'", TextView.class);
    target.tv_nj = Utils.findRequiredViewAsType(source, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JrkcAdapter.ViewHolder target = this.target;
    // A second unbind stops here, since the first one set target to null before clearing the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_subject = null;
    target.tv_subject2 = null;
    target.tv_title = null;
    target.tv_teachername = null;
    target.tv_nj = null;
    target.tv_tag = null;
    target.ll = null;
  }
}
