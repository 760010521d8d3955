/*
 * Binds KPointsFragment's list field to the rv view and nulls it on unbind; if the layout lacks
 * that view, binding fails.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class KPointsFragment_ViewBinding implements Unbinder {
  private KPointsFragment target;

  @UiThread
  public KPointsFragment_ViewBinding(KPointsFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KPointsFragment target = this.target;
    // A repeated unbind throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
