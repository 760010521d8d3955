package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * Screening of the wrong-question list, started by WrongListNewActivity with its title.
 */
public class WrongScreeningActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "错题筛选";
    }
}
