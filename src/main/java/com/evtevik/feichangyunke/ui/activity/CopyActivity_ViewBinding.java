/*
 * Binds CopyActivity's topbar_title view into its topbarTitle field on top of the base activity
 * binding, and clears the field again on unbind.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class CopyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CopyActivity target;

    @UiThread
    public CopyActivity_ViewBinding(CopyActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, or the required view lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CopyActivity_ViewBinding(CopyActivity target, View source) {
        // The base class binds its own views first, before this class binds the title field.
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CopyActivity target = this.target;
        // A second unbind finds target already null and throws, instead of passing over it
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;

        // This class's field is cleared before super.unbind runs, so teardown goes in the reverse
        // order of binding.
        super.unbind();
    }
}
