/*
 * Screen that takes its title from the type extra: "1" shows 我的课表, and any other value shows 课后练习.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 我的课表 (type "1") / 课后练习 (type "2")
 */
public class MyKBActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "1".equals(getIntent().getStringExtra("type")) ? "我的课表" : "课后练习";
    }
}
