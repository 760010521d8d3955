/*
 * Fills YinSiXieYiActivity's topbarTitle, tvXy and web fields from the decor view, or from a given
 * source view, after the base binding runs. Binding fails at once if a view is missing or has the
 * wrong type. unbind nulls all three fields before the base unbind, and throws
 * IllegalStateException on a second call because target is cleared first.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class YinSiXieYiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YinSiXieYiActivity target;

  public YinSiXieYiActivity_ViewBinding(YinSiXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinSiXieYiActivity_ViewBinding(YinSiXieYiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tvXy = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_xy, "field 'tvXy'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    YinSiXieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tvXy = null;
    target.web = null;

    super.unbind();
  }
}
