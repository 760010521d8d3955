/*
 * Screen that takes its title from the type extra: "1" gives 精选推荐, "2" gives 学习资讯, and any other
 * value, including no extra, gives 为你推荐.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import com.evtevik.feichangyunke.ui.base.PlainActivity;

/**
 * 为你推荐 (type "0") / 精选推荐 (type "1") / 学习资讯 (type "2")
 */
public class WeiNiTuijianActivity extends PlainActivity {

    @Override
    protected String getTitleText() {
        String type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            return "精选推荐";
        } else if ("2".equals(type)) {
            return "学习资讯";
        }
        return "为你推荐";
    }
}
