/*
 * Ties a BaseWebActivity to its top-bar right text, toolbar and BrowserLayout2. The lookup uses
 * the decor view by default and the given source view otherwise. Clicks on the text are debounced
 * and routed to onViewClicked. unbind clears the three fields and the listener, and throws if it
 * has already run.
 */
package com.evtevik.feichangyunke.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.weight.BrowserLayout2;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener after target's field is nulled.
   */
  private View topbarRightTextView;

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    // The same found view fills the field and takes the click. A missing id fails with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    // Repeat clicks that arrive before the previous one has been handled are dropped by the
    // debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.common_toolbar, "field 'mToolBar'", Toolbar.class);
    target.mBrowserLayout = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.common_web_browser_layout, "field 'mBrowserLayout'", BrowserLayout2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_right_text = null;
    target.mToolBar = null;
    target.mBrowserLayout = null;

    // Detaching the listener stops the view from holding and calling the activity after unbind.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;
  }
}
