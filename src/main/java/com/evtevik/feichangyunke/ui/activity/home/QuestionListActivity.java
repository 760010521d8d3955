package com.evtevik.feichangyunke.ui.activity.home;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * Practice question list; callers pass chapterId, sid, type, tk_type, search_type and title.
 */
public class QuestionListActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "题目列表";
    }
}
