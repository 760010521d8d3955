/*
 * Binds a JCVersionActivity's top-bar title, its right-hand top-bar text and its RecyclerView to
 * the activity's fields, and routes taps on that text to the activity's onViewClicked. unbind
 * reverses this by clearing the fields and the listener before the base binding unbinds, and it
 * can run only once per binding.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class JCVersionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JCVersionActivity target;

  /**
   * Keeps the clickable text view so unbind can detach its listener after the activity's own field
   * has been set to null.
   */
  private View view7f0800f7;

  public JCVersionActivity_ViewBinding(JCVersionActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public JCVersionActivity_ViewBinding(final JCVersionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    view7f0800f7 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'mListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JCVersionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.mListView = null;

    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;

    super.unbind();
  }
}
