package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * System settings; the me tab passes extra nickname.
 */
public class SetActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "系统设置";
    }
}
