package com.evtevik.feichangyunke.ui.activity.study;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 举报, opened from the web pages' top bar and from the course detail.
 */
public class ReportActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "举报";
    }
}
