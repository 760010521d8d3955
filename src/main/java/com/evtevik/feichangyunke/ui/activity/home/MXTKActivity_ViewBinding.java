/*
 * Connects the views of MXTKActivity's layout to its fields and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view. Each lookup throws if the id is
 * missing or the view has another type. unbind may run once: it drops the target first, then nulls
 * the four fields, then calls the base binding's unbind.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MXTKActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MXTKActivity target;

  public MXTKActivity_ViewBinding(MXTKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MXTKActivity_ViewBinding(MXTKActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.mTaskNumber = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.mTaskNumber, "field 'mTaskNumber'", TextView.class);
    target.mlistview = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'mlistview'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MXTKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.mTaskNumber = null;
    target.mlistview = null;
    target.ll_empty = null;

    super.unbind();
  }
}
