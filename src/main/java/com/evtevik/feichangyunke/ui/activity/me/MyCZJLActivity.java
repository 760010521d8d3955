/*
 * Growth-record screen that shows the title 成长记录.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 成长记录
 */
public class MyCZJLActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "成长记录";
    }
}
