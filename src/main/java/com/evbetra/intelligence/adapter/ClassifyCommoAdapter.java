/*
 * Backs a tabbed pager: the page count and each page title come from the tab list given to the
 * constructor, and each page's fragment is built from its position alone.
 */
package com.evbetra.intelligence.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evbetra.intelligence.fragment.ClassifyListFragment;

import java.util.List;

public class ClassifyCommoAdapter extends FragmentPagerAdapter {


    /**
     * The constructor stores the caller's list itself rather than a copy, so later changes to that
     * list change the counts and titles.
     */
    private List<String> mTab;



    public ClassifyCommoAdapter(FragmentManager fm, List<String> data) {
        super(fm);
        mTab = data;

    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet, so
        // the fragment receives just the index and not the title.
        Fragment fragment = ClassifyListFragment.newInstance(position);


        return fragment;
    }

    @Override
    public int getCount() {
        return mTab.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mTab.get(position);
    }
}
