package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * Statistics report of one test kind; callers pass extras type and title.
 */
public class TJReportActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "统计报告";
    }
}
