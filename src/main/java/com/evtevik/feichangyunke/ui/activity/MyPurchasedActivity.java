package com.evtevik.feichangyunke.ui.activity;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 我购买的, opened from the me tab.
 */
public class MyPurchasedActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "我购买的";
    }
}
