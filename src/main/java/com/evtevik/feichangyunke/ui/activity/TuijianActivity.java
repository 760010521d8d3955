package com.evtevik.feichangyunke.ui.activity;

/**
 * The same screen as CopyActivity, titled 推荐.
 */
public class TuijianActivity extends CopyActivity {

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("推荐");
    }
}
