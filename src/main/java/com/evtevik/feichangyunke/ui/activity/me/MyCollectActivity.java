package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * My collections, opened from the me tab.
 */
public class MyCollectActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "我的收藏";
    }
}
