package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * Help centre, opened from the me tab.
 */
public class HelpCenterActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "帮助中心";
    }
}
