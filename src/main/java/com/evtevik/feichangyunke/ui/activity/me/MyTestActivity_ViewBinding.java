/*
 * Connects MyTestActivity's annotated view fields and its click handler to views found under a
 * source view, and later disconnects them. The constructor looks up each required view by id and
 * casts it to the field's type. For the four clickable views it also keeps a reference and
 * installs a debouncing listener that forwards to onViewClicked. unbind reverses this: it nulls
 * the activity's fields, removes the listeners and then calls the base unbind, and a second unbind
 * throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTestActivity target;

  /**
   * View references are kept only so unbind can detach their click listeners.
   */
  private View topbarRightTextView;

  private View tvPeriodView;

  private View tvSubjectView;

  private View tvNjView;

  public MyTestActivity_ViewBinding(MyTestActivity target) {
    // With no view given, lookups search the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyTestActivity_ViewBinding(final MyTestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, and the quoted text
    // names the field in that error.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_period, "field 'tvPeriod' and method 'onViewClicked'");
    target.tvPeriod = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_period, "field 'tvPeriod'", TextView.class);
    tvPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_subject, "field 'tvSubject' and method 'onViewClicked'");
    target.tvSubject = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_subject, "field 'tvSubject'", TextView.class);
    tvSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_nj, "field 'tv_nj' and method 'onViewClicked'");
    target.tv_nj = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_nj, "field 'tv_nj'", TextView.class);
    tvNjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTestActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here instead of
    // touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.recyclerView = null;
    target.tvPeriod = null;
    target.tvSubject = null;
    target.tv_nj = null;

    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;
    tvPeriodView.setOnClickListener(null);
    tvPeriodView = null;
    tvSubjectView.setOnClickListener(null);
    tvSubjectView = null;
    tvNjView.setOnClickListener(null);
    tvNjView = null;

    super.unbind();
  }
}
