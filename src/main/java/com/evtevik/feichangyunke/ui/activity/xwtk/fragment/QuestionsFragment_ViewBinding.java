/*
 * Connects QuestionsFragment's annotated view fields to the views found by id in a source layout,
 * and sends clicks on six of them to the fragment's onViewClicked. The constructor keeps the
 * clicked views so that unbind can detach their listeners and null every field. After unbind the
 * object holds no target, and a second unbind throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;

public class QuestionsFragment_ViewBinding implements Unbinder {
  private QuestionsFragment target;

  /**
   * The six views that received click listeners, kept only so unbind can remove their listeners.
   */
  private View tvNext1ClickView;
  private View tvBeforeClickView;
  private View tvNext2ClickView;
  private View tvConfirmClickView;
  private View rlImgClickView;
  private View ivColseClickView;

  @UiThread
  public QuestionsFragment_ViewBinding(final QuestionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // source, so every listed view must exist in the layout.
    target.tvQues = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tvQues'", LollipopFixedWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_next1, "field 'tvNext1' and method 'onViewClicked'");
    target.tvNext1 = Utils.castView(view, R.id.tv_next1, "field 'tvNext1'", TextView.class);
    tvNext1ClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before, "field 'tvBefore' and method 'onViewClicked'");
    target.tvBefore = Utils.castView(view, R.id.tv_before, "field 'tvBefore'", TextView.class);
    tvBeforeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next2, "field 'tvNext2' and method 'onViewClicked'");
    target.tvNext2 = Utils.castView(view, R.id.tv_next2, "field 'tvNext2'", TextView.class);
    tvNext2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll, etAnswer, ivImg, tvQues and rvChoose are bound without listeners, since they are not in
    // the fragment's OnClick list.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_img, "field 'rl_img' and method 'onViewClicked'");
    target.rl_img = Utils.castView(view, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    rlImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'iv_colse' and method 'onViewClicked'");
    target.iv_colse = Utils.castView(view, R.id.iv_colse, "field 'iv_colse'", ImageView.class);
    ivColseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsFragment target = this.target;
    // Guards against a repeat call. target is nulled right after the check, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to all eleven bound views.
    target.tvQues = null;
    target.tvNext1 = null;
    target.tvBefore = null;
    target.tvNext2 = null;
    target.tvConfirm = null;
    target.ll = null;
    target.etAnswer = null;
    target.rl_img = null;
    target.ivImg = null;
    target.iv_colse = null;
    target.rvChoose = null;

    // Each listener is detached before its view is forgotten, so a later click on a retained view
    // can no longer reach the fragment.
    tvNext1ClickView.setOnClickListener(null);
    tvNext1ClickView = null;
    tvBeforeClickView.setOnClickListener(null);
    tvBeforeClickView = null;
    tvNext2ClickView.setOnClickListener(null);
    tvNext2ClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    rlImgClickView.setOnClickListener(null);
    rlImgClickView = null;
    ivColseClickView.setOnClickListener(null);
    ivColseClickView = null;
  }
}
