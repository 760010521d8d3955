/*
 * Screen for high-quality tutorials, titled 精品教程.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 精品教程
 */
public class JingPingJiaoChengActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "精品教程";
    }
}
