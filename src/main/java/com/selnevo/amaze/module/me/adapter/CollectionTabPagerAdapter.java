/*
 * Backs a tab pager with a caller-supplied list of fragments. The pager asks getCount for the list
 * size, getItem for the fragment at an index, and getPageTitle for the tab label.
 */
package com.selnevo.amaze.module.me.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selnevo.amaze.R;
import com.selnevo.typicalslideview.ui.fragment.TabSelectedFragment;

import java.util.List;

public class CollectionTabPagerAdapter extends FragmentPagerAdapter {
    private List<TabSelectedFragment> fragments;
    private Context context;

    public CollectionTabPagerAdapter(Context context, FragmentManager fragmentManager, List<TabSelectedFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from position, not from the fragments. Tab 0 gets the video label, tab 1 the
        // moment label, and any later index shows the literal text Default, so a third fragment
        // would be titled that way.
        switch (position) {
            case 0:
                return context.getString(R.string.mycollection_tag_video);
            case 1:
                return context.getString(R.string.mycollection_tag_moment);
            default:
                return "Default";
        }
    }

    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }

}
