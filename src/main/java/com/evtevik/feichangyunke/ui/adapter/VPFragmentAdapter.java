package com.evtevik.feichangyunke.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the given fragments, in list order. Pages hear setUserVisibleHint, which BaseFragment
 * uses for onFirstUserVisible / onUserVisible.
 */
public class VPFragmentAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public VPFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
