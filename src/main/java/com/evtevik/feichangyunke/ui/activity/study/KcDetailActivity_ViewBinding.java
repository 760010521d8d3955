/*
 * Connects KcDetailActivity's annotated fields and click handler to views found under a root view.
 * The constructor looks up each view, casts it to its field type, and routes taps on the report
 * text, favorite icon and practice button to onViewClicked through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;

/**
 * Binds the views and click handlers of KcDetailActivity. Top bar IDs come from
 * com.cx.xxx.zdjyuyx.R and the rest from com.evtevik.feichangyunke.R. These must match the activity's
 * annotations.
 */
public class KcDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The target reference also marks the binding as live: unbind nulls it, so a second call throws.
   */
  private KcDetailActivity target;

  /**
   * These references are kept so unbind can detach the click listeners after the target's fields
   * have been cleared.
   */
  private View topbarRightTextView;
  private View topbarRightIv1View;
  private View loginView;

  /**
   * Searches the window's decor view, so any view in the activity's whole window can be found.
   */
  public KcDetailActivity_ViewBinding(KcDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KcDetailActivity_ViewBinding(final KcDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the view is missing or has
    // the wrong type.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // Clickable views are first looked up as plain View, so the same reference can be cast for the
    // field and can also receive the listener.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content views use ids from com.evtevik.feichangyunke.R, while the top bar uses the
    // imported R.
    target.playerView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.playerView, "field 'playerView'", SampleControlVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_kp = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_kp, "field 'tv_kp'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, com.evtevik.feichangyunke.R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KcDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.topbar_right_iv1 = null;
    target.playerView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tv_kp = null;
    target.tvContent = null;
    target.tvTeacher = null;
    target.tvClass = null;
    target.tvTag = null;
    target.login = null;

    // Listeners are removed through the saved references, because the target's fields are already
    // null at this point.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    loginView.setOnClickListener(null);
    loginView = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
