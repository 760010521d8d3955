/*
 * Binds WrongInfoActivity's views and clicks, ButterKnife style. The constructor looks up each
 * required view under the source root, assigns it to the matching activity field, and routes
 * clicks from both topbar icons and the study button to onViewClicked. The topbar ids come from
 * the imported R class, while the other views use the app's own R class. unbind reverses all of
 * this and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class WrongInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WrongInfoActivity target;

    private View viewTopbarRightIv1;

    private View viewTopbarRightIv2;

    private View viewBtnStudy;

    public WrongInfoActivity_ViewBinding(WrongInfoActivity target) {
        // Uses the window's decor view as the root, so ids are found anywhere in the activity.
        this(target, target.getWindow().getDecorView());
    }

    public WrongInfoActivity_ViewBinding(final WrongInfoActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws with the quoted field name when the id is missing from the
        // layout.
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
        target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
        // Kept so unbind can remove the listener after the activity field is nulled.
        viewTopbarRightIv1 = view;
        // The debouncing wrapper ignores repeat clicks that arrive before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.topbar_right_iv2, "field 'topbar_right_iv2' and method 'onViewClicked'");
        target.topbar_right_iv2 = Utils.castView(view, R.id.topbar_right_iv2, "field 'topbar_right_iv2'", ImageView.class);
        viewTopbarRightIv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQues = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
        target.tvMyans = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_myans, "field 'tvMyans'", TextView.class);
        target.tvResolve = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_resolve, "field 'tvResolve'", TextView.class);
        target.tvAns = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_ans, "field 'tvAns'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.root_ll = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.root_ll, "field 'root_ll'", LinearLayout.class);
        target.rvChoose = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
        // The study button gets only a click listener, with no activity field.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.btn_study, "method 'onViewClicked'");
        viewBtnStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WrongInfoActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_iv1 = null;
        target.topbar_right_iv2 = null;
        target.tvQues = null;
        target.tvMyans = null;
        target.tvResolve = null;
        target.tvAns = null;
        target.iv_img = null;
        target.root_ll = null;
        target.rvChoose = null;

        viewTopbarRightIv1.setOnClickListener(null);
        viewTopbarRightIv1 = null;
        viewTopbarRightIv2.setOnClickListener(null);
        viewTopbarRightIv2 = null;
        viewBtnStudy.setOnClickListener(null);
        viewBtnStudy = null;

        // The base bindings are released after this class's own.
        super.unbind();
    }
}
