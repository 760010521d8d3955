/*
 * Binds the views of WrongListNewActivity's layout to its fields and routes clicks on eight views
 * to its onViewClicked. The constructor looks up each view by id, assigns it to the activity
 * field, and for clickable views installs a DebouncingOnClickListener that forwards the click.
 * unbind reverses this by nulling the activity fields and detaching every listener. It can run
 * only once per binding, and the super class's unbind runs last.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.NoScrollViewPager;

public class WrongListNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null between construction and unbind; unbind nulls it and uses that null to refuse a
     * second call.
     */
    private WrongListNewActivity target;

    /**
     * These keep each clickable view so unbind can detach its listener; tv_1, tv_2, ll_3, ll_yjj
     * and ll_wjj have no activity field and are bound only for their clicks.
     */
    private View topbarRightIv1View;
    private View topbarRightIv2View;
    private View tvSearchView;
    private View tv1View;
    private View tv2View;
    private View ll3View;
    private View llYjjView;
    private View llWjjView;

    public WrongListNewActivity_ViewBinding(WrongListNewActivity target) {
        // The one-argument form searches the whole window through its decor view, so it can only
        // be used after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public WrongListNewActivity_ViewBinding(final WrongListNewActivity target, View source) {
        // The base binding runs first, so views it binds for BaseActivity are in place before this
        // class's lookups.
        super(target, source);

        this.target = target;

        // The top-bar ids resolve through the imported com.cx.xxx.zdjyuyx.R, while the rest use
        // com.evtevik.feichangyunke.R. Each id must be the same one the activity's @BindView and
        // @OnClick use, or its click switch never matches.
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        // Required lookups throw if an id is missing from the layout, so a layout without one of
        // these views fails at bind time rather than on a later click.
        View view;
        view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
        target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
        topbarRightIv1View = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // finished, so a fast double tap on a view reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.topbar_right_iv2, "field 'topbar_right_iv2' and method 'onViewClicked'");
        target.topbar_right_iv2 = Utils.castView(view, R.id.topbar_right_iv2, "field 'topbar_right_iv2'", ImageView.class);
        topbarRightIv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the ids come through com.evtevik.feichangyunke.R, the same class the
        // activity's own bindings for these views use.
        target.etSearch = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
        target.tv_search = Utils.castView(view, com.evtevik.feichangyunke.R.id.tv_search, "field 'tv_search'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_wjj = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_wjj, "field 'tv_wjj'", TextView.class);
        target.tv_yjj = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_yjj, "field 'tv_yjj'", TextView.class);
        target.v_1 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_1, "field 'v_1'");
        target.v_2 = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.v_2, "field 'v_2'");
        target.tv3 = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.tv_3, "field 'tv3'", TextView.class);
        target.selectData = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.select_data, "field 'selectData'", LinearLayout.class);
        target.selectionRecyecle = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.selection_recyecle, "field 'selectionRecyecle'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.evtevik.feichangyunke.R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
        // The message mentions only the method because no activity field receives this view, and
        // the same holds for the four lookups after it.
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_1, "method 'onViewClicked'");
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });  
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.tv_2, "method 'onViewClicked'");
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });  
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_3, "method 'onViewClicked'");
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });  
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_yjj, "method 'onViewClicked'");
        llYjjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });  
        view = Utils.findRequiredView(source, com.evtevik.feichangyunke.R.id.ll_wjj, "method 'onViewClicked'");
        llWjjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });  
    }

    @Override
    public void unbind() {
        WrongListNewActivity target = this.target;
        // A second unbind finds target already null and throws, instead of dereferencing listener
        // views that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared before the fields so the binding no longer holds the activity even if
        // a later step throws.
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_iv1 = null;
        target.topbar_right_iv2 = null;
        target.etSearch = null;
        target.tv_search = null;
        target.tv_wjj = null;
        target.tv_yjj = null;
        target.v_1 = null;
        target.v_2 = null;
        target.tv3 = null;
        target.selectData = null;
        target.selectionRecyecle = null;
        target.viewPager = null;
        // Each listener is removed before its view reference is dropped, so a click that is still
        // queued no longer calls into the released activity.
        topbarRightIv1View.setOnClickListener(null);
        topbarRightIv1View = null;
        topbarRightIv2View.setOnClickListener(null);
        topbarRightIv2View = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        ll3View.setOnClickListener(null);
        ll3View = null;
        llYjjView.setOnClickListener(null);
        llYjjView = null;
        llWjjView.setOnClickListener(null);
        llWjjView = null;

        // The base class unbinds last, after this class has released everything it set up.
        super.unbind();
    }
}
