package com.evtevik.feichangyunke.ui.activity;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * One subject's report, opened from a subject row of the combined report with extras sid and s_name.
 */
public class SingleSubjectReportActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "单科报告";
    }
}
