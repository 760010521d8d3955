package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * Adding a question to the wrong-question book, started by WrongMeActivity without extras.
 */
public class AddWrongQuesActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "添加错题";
    }
}
