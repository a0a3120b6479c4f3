/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, and takes each page's title
 * from a parallel list at the same index.
 */
package com.dortetec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments; // 每个Fragment对应一个Page
    private List<String> titles;
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        // The page count follows fragments only, so titles needs at least as many entries or
        // getPageTitle throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public MyViewPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

}
