package com.evtevik.feichangyunke.ui.activity.home;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * Analysis of a report's questions, started by PracticeReportActivity with ewId, isCorrect ("0"
 * for the wrong ones only, "" for all) and title.
 */
public class QuestionResolveActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "题目解析";
    }
}
