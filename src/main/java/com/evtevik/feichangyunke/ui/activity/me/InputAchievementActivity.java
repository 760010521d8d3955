package com.evtevik.feichangyunke.ui.activity.me;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * Score entry, opened for a result by the exam report (MyTestActivity), which reloads its list
 * when this screen returns RESULT_OK.
 */
public class InputAchievementActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "录入成绩";
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        setResult(RESULT_OK);
    }
}
