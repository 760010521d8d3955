/*
 * Binds JCActivity's title, confirm text and list from a root view and routes debounced taps on
 * the confirm text to onViewClicked. unbind clears the three fields, detaches that listener and
 * may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class JCActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JCActivity target;

  private View topbarRightTextClickView;

  public JCActivity_ViewBinding(JCActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JCActivity_ViewBinding(final JCActivity target, View source) {
    super(target, source);
    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextClickView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap on confirm does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv, "field 'mListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JCActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.mListView = null;

    topbarRightTextClickView.setOnClickListener(null);
    topbarRightTextClickView = null;

    super.unbind();
  }
}
