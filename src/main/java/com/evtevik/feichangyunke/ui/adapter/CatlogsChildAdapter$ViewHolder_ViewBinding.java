/*
 * Fills a child catalog row holder's five view fields from the row view by id, and nulls them
 * again on unbind. findRequiredView fails when an id is absent, so the shared row layout must
 * contain all five ids, including the plain line and v_1 views.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class CatlogsChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CatlogsChildAdapter.ViewHolder target;

  public CatlogsChildAdapter$ViewHolder_ViewBinding(CatlogsChildAdapter.ViewHolder target,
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
    CatlogsChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above and throw.
    this.target = null;

    target.tv_name = null;
    target.line = null;
    target.v_1 = null;
    target.ll = null;
    target.rv = null;
  }
}
