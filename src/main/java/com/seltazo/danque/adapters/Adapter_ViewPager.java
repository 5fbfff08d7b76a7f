package com.seltazo.danque.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the caller's list of fragments, page i being fragments.get(i). The tabs above the
 * pager set their own titles through custom views.
 */
public class Adapter_ViewPager extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public Adapter_ViewPager(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
