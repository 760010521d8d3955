/*
 * Shows a top-bar title and every intent extra as sorted key: value lines in activity_plain. The
 * title comes from the title extra and falls back to getTitleText(), which subclasses can
 * override.
 */
package com.evtevik.feichangyunke.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;

import java.util.TreeSet;

/**
 * The plainest form of a screen: the top bar with its title (extra "title", else getTitleText())
 * and the extras it was started with.
 */
public class PlainActivity extends BaseActivity {
    /**
     * Stays null when the intent has no extras, because getBundleExtras is not called then.
     */
    protected Bundle extras;

    protected String getTitleText() {
        return "";
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initViewsAndEvents() {
        // A missing or empty title extra falls back to getTitleText(), which returns an empty
        // title here.
        String title = extras == null ? null : extras.getString("title");
        ((TextView) findViewById(R.id.topbar_title)).setText(TextUtils.isEmpty(title) ? getTitleText() : title);
        StringBuilder content = new StringBuilder();
        if (extras != null) {
            // TreeSet sorts the keys: extras {title, id} print as the id line, then the title
            // line, one per line. The title extra is listed too.
            for (String key : new TreeSet<>(extras.keySet())) {
                content.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_plain_content)).setText(content);
    }
}
