/*
 * Shows the fragment_ceping layout and nothing more, since the three BaseFragment hooks it
 * overrides are left empty.
 */
package com.evtevik.feichangyunke.ui.fragment;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseFragment;

/**
 * 测评
 */
public class CePingFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_ceping;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }
}
