/*
 * Builds a centred alert dialog on top of PopupDialog, using the layout, root view, window and
 * context that the superclass supplies. Construction looks up every part of the layout and hides
 * it. The chained setters then record which parts were asked for in the mIsShow* flags and fill in
 * text, child views and click handlers. Only show() turns those flags into visibility, padding and
 * button backgrounds through setLayout, so the setters must run before show() for their parts to
 * appear. A top or centre view, when given, takes the place of the title or message text in its
 * area.
 */
package com.evtevik.feichangyunke.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;

public class IosPopupDialog extends PopupDialog {
    /**
     * mDialog is this same object. mActivity is the constructor's context cast to Activity and is
     * used for string and dimension resources and for the layout inflater.
     */
    private Dialog mDialog;
    private Activity mActivity;
    private ViewGroup mVgTopGroup;
    private TextView mTvTitle;
    private ViewGroup mVgCenterGroup;
    private TextView mTvMessage;
    private Button mBtnCancel;
    private Button mBtnConfirm;


    /**
     * These flags are set by the setters and read only in setLayout. They are never cleared, so a
     * part once requested is shown again on every later show().
     */
    private boolean mIsShowTitle;
    private boolean mIsShowTopGroup;
    private boolean mIsShowMessage;
    private boolean mIsShowCenterGroup;
    private boolean mIsShowCancel;
    private boolean mIsShowConfirm;
    /**
     * These are the views of the file upload progress area; only setProgress and the setFileLoad*
     * methods touch them after construction.
     */
    private View mIvDivisionHor;
    private ProgressBar mProgressBar;
    private LinearLayout mLineFile;
    private TextView mFileLoadError;
    private TextView mFileLoadSuccess;
    private FrameLayout mFragmentPro;
    private TextView mFileLoadAll;

    public IosPopupDialog(Context context) {
        super(context, R.layout.ios_popup_dialog_view_alertdialog,
                R.style.FullScreenDialog);

        initView();
    }

    private void initView() {
        mDialog = this;
        // The cast throws ClassCastException unless the context given to the constructor is an
        // Activity.
        mActivity = (Activity) mContext;

        // mWindow, mRootView and mContext come from PopupDialog; here the window is centred and
        // sized to wrap its content.
        mWindow.setGravity(Gravity.CENTER);
        //设置宽度和高度
        mWindow.setLayout(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);

        mVgTopGroup = mRootView.findViewById(R.id.fl_top);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mVgCenterGroup = mRootView.findViewById(R.id.fl_center);
        mTvMessage = mRootView.findViewById(R.id.tv_message);
        mIvDivisionHor = findViewById(R.id.v_division_hor);
        mBtnCancel = mRootView.findViewById(R.id.btn_cancel);
        mBtnConfirm = mRootView.findViewById(R.id.btn_confirm);
        mProgressBar = mRootView.findViewById(R.id.dialog_progress);
        mLineFile = mRootView.findViewById(R.id.ll_uploadfile);
        mFileLoadError = mRootView.findViewById(R.id.upload_file_fail);
        mFileLoadSuccess = mRootView.findViewById(R.id.upload_file_success);
        mFileLoadAll = mRootView.findViewById(R.id.upload_file_all);
        mFragmentPro = mRootView.findViewById(R.id.fl_progress);

        // Every optional part starts hidden so that a part never requested stays GONE after
        // setLayout runs. mFileLoadError is not hidden here and keeps whatever visibility the
        // layout gives it.
        mVgTopGroup.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
        mVgCenterGroup.setVisibility(View.GONE);
        mTvMessage.setVisibility(View.GONE);
        mIvDivisionHor.setVisibility(View.GONE);
        mBtnCancel.setVisibility(View.GONE);
        mBtnConfirm.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mLineFile.setVisibility(View.GONE);
        mFragmentPro.setVisibility(View.GONE);
    }

    public TextView getTvMessage() {
        return mTvMessage;
    }

    public Button getPositiveButton(){
        return mBtnConfirm;
    }

    /**
     * Besides the title background, this replaces the top group's layout params with new
     * wrap-content params with zero margins, so any margins the layout set on that group are
     * dropped.
     */
    public void setTitleBackground(Drawable drawable) {
        mTvTitle.setBackgroundDrawable(drawable);
        LinearLayout.LayoutParams vg_layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vg_layoutParams.setMargins(0 ,0 , 0, 0);
        mVgTopGroup.setLayoutParams(vg_layoutParams);
    }

    public IosPopupDialog setTitle(String title) {
        // The flag is set even for a null or empty title, so the title area is still shown at show
        // time with whatever text the view already holds.
        mIsShowTitle = true;

        if (TextUtils.isEmpty(title)) {
            return this;
        }

        mTvTitle.setText(title);
        return this;
    }

    public IosPopupDialog setMessage(String message) {
        mIsShowMessage = true;

        if (TextUtils.isEmpty(message)) {
            return this;
        }

        mTvMessage.setText(message);
        return this;
    }

    /**
     * getText resolves the string resource, and toString drops any styling spans it carries before
     * the text is passed on.
     */
    public IosPopupDialog setMessage(int resId) {
        return setMessage(mActivity.getText(resId).toString());
    }

    public IosPopupDialog setMessageGravity(int textViewGravity) {
        mTvMessage.setGravity(textViewGravity);
        return this;
    }

    /**
     * A null view is ignored and leaves the flag unset. Each call appends another child, so
     * calling this twice stacks two views in the top group.
     */
    public IosPopupDialog setTopView(View view) {
        if (view == null) {
            return this;
        }

        mVgTopGroup.addView(view);
        mIsShowTopGroup = true;
        return this;
    }

    public IosPopupDialog setTopView(int layoutId) {
        // Without an Activity there is no inflater to use, so nothing is added and the flag stays
        // unset.
        if (mActivity == null) {
            return this;
        }

        return setTopView(mActivity.getLayoutInflater(), layoutId);
    }

    public IosPopupDialog setTopView(LayoutInflater inflater, int layoutId) {
        if (inflater == null) {
            return this;
        }

        // Inflating against the top group with attachToRoot false gives the view layout params of
        // the parent's type without attaching it. The cast to FrameLayout.LayoutParams holds only
        // if the top group is a FrameLayout. Gravity is forced to centre before the view is added.
        View contentView = inflater.inflate(layoutId,mVgTopGroup,  false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)contentView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        mVgTopGroup.addView(contentView, layoutParams);
        mIsShowTopGroup = true;
        return this;
    }

    /**
     * The same rules as setTopView apply here: null is ignored, each call appends a child, and a
     * centre view hides the message text at show time.
     */
    public IosPopupDialog setCenterView(View view) {
        if (view == null) {
            return this;
        }

        mVgCenterGroup.addView(view);
        mIsShowCenterGroup = true;
        return this;
    }

    public IosPopupDialog setCenterView(int layoutId) {
        if (mActivity == null) {
            return this;
        }

        return setCenterView(mActivity.getLayoutInflater(), layoutId);
    }

    public IosPopupDialog setCenterView(LayoutInflater inflater, int layoutId) {
        if (inflater == null) {
            return this;
        }

        // These are the same inflate-then-centre steps as the top-view version, applied to the
        // centre group.
        View contentView = inflater.inflate(layoutId, mVgCenterGroup, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)contentView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        mVgCenterGroup.addView(contentView, layoutParams);
        mIsShowCenterGroup = true;
        return this;
    }

    /**
     * The two-argument forms always dismiss after a click. Use the three-argument form with
     * isDismiss false to keep the dialog open.
     */
    public IosPopupDialog setNegativeButton(int resId, View.OnClickListener listener) {
        return setNegativeButton(mActivity.getText(resId).toString(), true, listener);
    }

    public IosPopupDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, true, listener);
    }
    /**
     * Only the text colour changes here. The button's background is set later, by setLayout at
     * show time.
     */
    public IosPopupDialog setCancelColor(int textColor) {
        mBtnCancel.setTextColor(textColor);
        return this;
    }

    /**
     * When show() runs with the confirm button requested, setLayout sets a selector drawable as
     * the background, replacing the colour set here; only the text colour lasts in that case.
     */
    public IosPopupDialog setConfirmColor(int textColor, int bgColor) {
        mBtnConfirm.setTextColor(textColor);
        mBtnConfirm.setBackgroundColor(bgColor);
        return this;
    }

    /**
     * A second call replaces the earlier text and handler. On click, the caller's listener runs
     * first if it is not null, and then the dialog is dismissed when isDismiss is true, so the
     * listener still sees the dialog open.
     */
    public IosPopupDialog setNegativeButton(String text, final boolean isDismiss, final View.OnClickListener listener) {
        mIsShowCancel = true;
        mBtnCancel.setText(text);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (isDismiss) {
                    dismiss();
                }
            }
        });

        return this;
    }

    public IosPopupDialog setPositiveButton(int resId, View.OnClickListener listener) {
        return setPositiveButton(mActivity.getText(resId).toString(), true, listener);
    }

    public IosPopupDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, true, listener);
    }

    /**
     * This mirrors setNegativeButton for the confirm button, with the same order of listener first
     * and dismiss second.
     */
    public IosPopupDialog setPositiveButton(String text, final boolean isDismiss, final View.OnClickListener listener) {
        mIsShowConfirm = true;
        mBtnConfirm.setText(text);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (isDismiss) {
                    dismiss();
                }
            }
        });

        return this;
    }

    /**
     * Wraps Dialog.setCancelable so that it can be chained with the other setters.
     */
    public IosPopupDialog setDialogCancelable(boolean flag) {
        setCancelable(flag);
        return this;
    }

    public IosPopupDialog setProgress(int progress){
        mProgressBar.setVisibility(progress);
        return this;
    }

    /**
     * Makes the error text visible and sets it. setFileLoadSuccess below only sets text and leaves
     * visibility as it is.
     */
    public IosPopupDialog setFileLoadFail(String text){
        mFileLoadError.setVisibility(View.VISIBLE);
        mFileLoadError.setText(text);
        return this;
    }
    public IosPopupDialog setFileLoadSuccess(String text){
        mFileLoadSuccess.setText(text);
        return this;
    }

    /**
     * Shows the file row and the progress frame, both hidden at construction, and sets the overall
     * text.
     */
    public IosPopupDialog setFileLoadAll(String text){
        mLineFile.setVisibility(View.VISIBLE);
        mFragmentPro.setVisibility(View.VISIBLE);
        mFileLoadAll.setText(text);
        return this;
    }

    @Override
    public void show() {
        // Visibility must be settled before the window appears, so setLayout runs before
        // super.show().
        setLayout();

        super.show();
    }

    private void setLayout() {
        // When neither a title nor a message was requested, the title view gets a fixed default
        // text and is made visible. Its top group is made visible only by the branches below.
        if (!(mIsShowTitle || mIsShowMessage)) {
            mTvTitle.setText("提示");
            mTvTitle.setVisibility(View.VISIBLE);
        }

        if (mIsShowTitle) {
            mVgTopGroup.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.VISIBLE);
        }
        // This check comes after the title check, so a top view wins. For example, after
        // setTitle("A") and setTopView(v), the group shows v and the title text is hidden.
        if (mIsShowTopGroup) {
            mVgTopGroup.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
        }

        if (mIsShowMessage) {
            mVgCenterGroup.setVisibility(View.VISIBLE);
            mTvMessage.setVisibility(View.VISIBLE);
        }
        // The centre area follows the same precedence: a centre view hides the message text even
        // when setMessage was also called.
        if (mIsShowCenterGroup) {
            mVgCenterGroup.setVisibility(View.VISIBLE);
            mTvMessage.setVisibility(View.GONE);
        }

        // With no buttons, extra bottom padding goes on the lowest area shown. That is the centre
        // group if a message or centre view was requested, and the top group otherwise.
        if (!mIsShowCancel && !mIsShowConfirm) {
            if (mIsShowMessage || mIsShowCenterGroup) {
                mVgCenterGroup.setPadding(0, 0, 0, mActivity.getResources().getDimensionPixelOffset(R.dimen.ios_popup_dialog_padding_no_button));
            } else {
                mVgTopGroup.setPadding(0, 0, 0, mActivity.getResources().getDimensionPixelOffset(R.dimen.ios_popup_dialog_padding_no_button));
            }
        }

        // The divider shows whenever at least one button is requested. Two buttons get the left
        // and right selectors, and a single button gets the single selector. With no buttons, both
        // stay GONE.
        if (mIsShowConfirm && mIsShowCancel) {
            mIvDivisionHor.setVisibility(View.VISIBLE);
            mBtnConfirm.setVisibility(View.VISIBLE);
            mBtnConfirm.setBackgroundResource(R.drawable.ios_popup_dialog_right_selector);
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnCancel.setBackgroundResource(R.drawable.ios_popup_dialog_left_selector);
        }
        if (mIsShowConfirm && !mIsShowCancel) {
            mIvDivisionHor.setVisibility(View.VISIBLE);
            mBtnConfirm.setVisibility(View.VISIBLE);
            mBtnConfirm.setBackgroundResource(R.drawable.ios_popup_dialog_single_selector);
        }
        if (!mIsShowConfirm && mIsShowCancel) {
            mIvDivisionHor.setVisibility(View.VISIBLE);
            mBtnCancel.setVisibility(View.VISIBLE);
            mBtnCancel.setBackgroundResource(R.drawable.ios_popup_dialog_single_selector);
        }

    }

}
