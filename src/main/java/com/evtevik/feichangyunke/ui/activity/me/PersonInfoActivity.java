package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * Personal information; the me tab passes extra nickname.
 */
public class PersonInfoActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "个人资料";
    }
}
