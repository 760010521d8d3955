/*
 * Binds the activity's top-bar views, question-type label, counter and pager by looking each id up
 * in a source view. Each lookup uses findRequiredViewAsType, which fails if the view is missing or
 * of another type. unbind nulls the same fields so the activity no longer holds the views, and it
 * can run only once per binding.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class QuestionParseActivity_ViewBinding extends BaseActivity_ViewBinding {

    private QuestionParseActivity target;

    /**
     * With no source given, the views are looked up in the activity window's decor view.
     */
    public QuestionParseActivity_ViewBinding(QuestionParseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionParseActivity_ViewBinding(QuestionParseActivity target, View source) {
        super(target, source);

        // The target is kept so that unbind can clear its fields later.
        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.topbar_right_iv1 = Utils.findRequiredViewAsType(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
        target.topbar_right_text = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        target.tv_qustype = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_qustype, "field 'tv_qustype'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_count, "field 'tv_count'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        QuestionParseActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_iv1 = null;
        target.topbar_right_text = null;
        target.tv_qustype = null;
        target.tv_count = null;
        target.viewPager = null;

        // The superclass clears its own bindings after this class's fields are nulled.
        super.unbind();
    }
}
