/*
 * Binds QuestionActivity's topbar title and icon, type and counter labels, pager and container
 * from a root view, and routes icon clicks to onViewClicked through a debouncing listener. unbind
 * may run once: it clears those fields, detaches the listener, then lets the base binding clear
 * its part.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class QuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private QuestionActivity target;

  /**
   * Kept so that unbind can detach the listener after the target's icon field is cleared.
   */
  private View topbarRightIv1View;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    // The base binding binds its own fields before this subclass binds its own.
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // One lookup feeds both the field and the listener, and castView checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.tv_qustype = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_qustype, "field 'tv_qustype'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_count, "field 'tv_count'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", ViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.tv_qustype = null;
    target.tv_count = null;
    target.viewPager = null;
    target.ll = null;

    // The anonymous listener captures the activity, so detaching it drops that reference.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;

    super.unbind();
  }
}
