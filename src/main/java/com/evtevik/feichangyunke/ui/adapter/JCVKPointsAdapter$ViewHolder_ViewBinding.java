/*
 * Looks up the five views of a points row by id inside the inflated item view and stores them in
 * the holder's fields, and unbind releases them again. The lookups run once, from ButterKnife.bind
 * in the holder's constructor. A missing view, or one of the wrong class, fails with an exception
 * at that point.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class JCVKPointsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JCVKPointsAdapter.ViewHolder target;

  public JCVKPointsAdapter$ViewHolder_ViewBinding(JCVKPointsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.v_1 = Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JCVKPointsAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding, because target is cleared before the holder's view
    // fields, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.line = null;
    target.v_1 = null;
    target.ll = null;
    target.rv = null;
  }
}
