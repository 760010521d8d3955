package com.evtevik.feichangyunke.ui.activity.home;

import android.content.Intent;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * Textbook edition choice, opened for a result by ZJFragment with subjectId, type, reClass and
 * tk_type. It hands back classifyIds, classifyName, infoIds, infoName and subjectId.
 */
public class JiaoCaiVersionActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        return "选择教材";
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        Intent data = new Intent();
        for (String key : new String[]{"classifyIds", "classifyName", "infoIds", "infoName", "subjectId"}) {
            data.putExtra(key, extras == null ? null : extras.getString(key));
        }
        setResult(RESULT_OK, data);
    }
}
