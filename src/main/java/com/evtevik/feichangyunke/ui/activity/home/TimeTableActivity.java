/*
 * Screen that shows the class timetable under the title 课程表.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 课程表
 */
public class TimeTableActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "课程表";
    }
}
