/*
 * Screen for watching past lessons again, titled 课程回看.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 课程回看
 */
public class HistoryKBActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "课程回看";
    }
}
