/*
 * Binds WrongMeActivity's top-bar title, right icon, grid and swipe layout to their views, and
 * routes clicks on the icon to onViewClicked. It extends BaseActivity_ViewBinding, so super binds
 * the parent's views first. Unbind clears this class's fields before handing off to the parent's
 * unbind.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class WrongMeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WrongMeActivity target;

  private View rightIv1View;

  @UiThread
  public WrongMeActivity_ViewBinding(WrongMeActivity target) {
    // When no source view is given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongMeActivity_ViewBinding(final WrongMeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the icon must exist in the layout
    // or binding fails.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    // Kept so that unbind can still detach the listener after the activity's field has been
    // nulled.
    rightIv1View = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WrongMeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    rightIv1View.setOnClickListener(null);
    rightIv1View = null;

    super.unbind();
  }
}
