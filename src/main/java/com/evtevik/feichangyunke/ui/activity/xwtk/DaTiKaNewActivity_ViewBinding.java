/*
 * Binds DaTiKaNewActivity's title, grid and confirm button from a root view and sends confirm
 * clicks through a debounced listener to the activity's onViewClicked. unbind clears those fields,
 * detaches the listener and may be called only once.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class DaTiKaNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DaTiKaNewActivity target;

  private View tvConfirmClickView;

  public DaTiKaNewActivity_ViewBinding(DaTiKaNewActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public DaTiKaNewActivity_ViewBinding(final DaTiKaNewActivity target, View source) {
    super(target, source);
    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'rv'", RecyclerView.class);
    View view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DaTiKaNewActivity target = this.target;
    // A null target means unbind already ran; calling it again throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.rv = null;
    target.tvConfirm = null;

    // The listener is removed through the saved view because the activity's tvConfirm field was
    // just set to null.
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;

    super.unbind();
  }
}
