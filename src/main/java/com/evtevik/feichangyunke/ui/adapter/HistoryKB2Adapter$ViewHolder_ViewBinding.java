/*
 * Wires the seven text views of a HistoryKB2Adapter.ViewHolder to their ids in the inflated row,
 * and releases them on unbind. Each lookup throws an exception naming the field if the id is
 * absent or the view is not a TextView, so the row layout must provide all seven. unbind first
 * drops its own reference to the holder and then nulls each field.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class HistoryKB2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryKB2Adapter.ViewHolder target;

  @UiThread
  public HistoryKB2Adapter$ViewHolder_ViewBinding(HistoryKB2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_subject2 = Utils.findRequiredViewAsType(source, R.id.tv_subject2, "field 'tv_subject2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_teachername = Utils.findRequiredViewAsType(source, R.id.tv_teachername, "field 'tv_teachername'", TextView.class);
    target.tv_nj = Utils.findRequiredViewAsType(source, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryKB2Adapter.ViewHolder target = this.target;
    // The stored target is null only after an earlier unbind, so a second call throws
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_subject = null;
    target.tv_subject2 = null;
    target.tv_title = null;
    target.tv_teachername = null;
    target.tv_nj = null;
    target.tv_tag = null;
  }
}
