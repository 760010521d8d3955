package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * One exam of the exam report; extras id (exam id) and subject.
 */
public class PrimaryPagerActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "考试详情";
    }
}
