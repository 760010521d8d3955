/*
 * Test screen that shows the title 随堂测试.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 随堂测试
 */
public class FinishInClassActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "随堂测试";
    }
}
