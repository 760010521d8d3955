package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * Combined report, opened from the me tab.
 */
public class ZhReportActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "综合报告";
    }
}
