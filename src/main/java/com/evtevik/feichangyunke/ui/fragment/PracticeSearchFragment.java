package com.evtevik.feichangyunke.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseFragment;

import java.util.TreeSet;

/**
 * The search page of the practice screen, in its plainest form: it shows the arguments it was
 * given ("type", "infoIds", "xopCid").
 */
public class PracticeSearchFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_practice_search;
    }

    @Override
    protected void initViewsAndEvents() {
        StringBuilder content = new StringBuilder();
        Bundle args = getArguments();
        if (args != null) {
            for (String key : new TreeSet<>(args.keySet())) {
                content.append(key).append(": ").append(args.get(key)).append('\n');
            }
        }
        ((TextView) getView().findViewById(R.id.tv_search_args)).setText(content);
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }
}
