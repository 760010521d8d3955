/*
 * Screen for the message list, titled 消息列表.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 消息列表
 */
public class MsgListActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "消息列表";
    }
}
