/*
 * Connects KpointCatlogActivity's fields to views found in the source tree and sends taps on the
 * three tab labels to the activity's onViewClicked. Each clickable label is also kept in a field
 * of its own. unbind nulls the activity's fields, detaches the three listeners through those kept
 * views and then lets the base binding clean up. A second unbind throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class KpointCatlogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KpointCatlogActivity target;

  /**
   * Holds the tv1 view so its listener can still be removed after target.tv1 has been cleared.
   */
  private View tv1ClickView;

  private View tv2ClickView;

  private View tv3ClickView;

  public KpointCatlogActivity_ViewBinding(KpointCatlogActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public KpointCatlogActivity_ViewBinding(final KpointCatlogActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", ViewPager.class);
    View view;
    // findRequiredView throws if the id is not in the tree, and its message names both the field
    // and the click method.
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    // Debounced, so a rapid second tap is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views take no clicks, so they need no tracking field.
    target.v1 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_1, "field 'v1'");
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_2, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v2 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_2, "field 'v2'");
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_3, "field 'tv3'", TextView.class);
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.v3 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_3, "field 'v3'");
  }

  @Override
  public void unbind() {
    KpointCatlogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.viewPager = null;
    target.tv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;
    target.tv3 = null;
    target.v3 = null;

    // Listeners are removed through the kept views because the activity fields are already null at
    // this point.
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
