/*
 * Screen for high-quality courses, titled 精品课程.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 精品课程
 */
public class KcJinPinTjActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "精品课程";
    }
}
