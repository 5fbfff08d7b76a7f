package com.seltazo.danque.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over one fragment per category. Pages far from the current one are destroyed and keep
 * only their saved state, as there can be many categories.
 */
public class Adapter_ViewPager1 extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;

    public Adapter_ViewPager1(FragmentManager fm, List<? extends Fragment> fragments) {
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
