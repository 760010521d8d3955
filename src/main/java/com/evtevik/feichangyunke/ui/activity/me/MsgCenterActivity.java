/*
 * Screen for the message centre, titled 消息中心.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 消息中心
 */
public class MsgCenterActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "消息中心";
    }
}
