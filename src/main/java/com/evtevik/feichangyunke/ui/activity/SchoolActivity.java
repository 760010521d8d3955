package com.evtevik.feichangyunke.ui.activity;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 学校主页, opened by SplashActivity when the theme's flashStatus is "1".
 */
public class SchoolActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "学校主页";
    }
}
