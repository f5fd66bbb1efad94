/*
 * Gives a ViewPager one page per ChannelItem, each a new RecommendReuseFragment that receives its
 * Tab through TabSelectCallback before being returned, with page titles taken from the tab names.
 * Since getItemPosition marks every page as gone and saveState keeps nothing, notifyDataSetChanged
 * rebuilds all pages from the current list.
 */
package com.selnevo.amaze.module.index.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selnevo.amaze.model.models.Tab;
import com.selnevo.amaze.module.index.RecommendReuseFragment;
import com.selnevo.amaze.module.index.widget.TabSelectCallback;

import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    private List<ChannelItem> channels;

    public ChannelPagerAdapter(FragmentManager fm, List<ChannelItem> channels) {
        super(fm);
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Fragment getItem(int position) {
        // newInstance must return an object that is both a TabSelectCallback and a Fragment, or
        // the cast below throws ClassCastException.
        TabSelectCallback f = RecommendReuseFragment.newInstance();
        f.onTabSelected(channels.get(position).getTab());
        return (Fragment)f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getTab().getName();
    }

    /**
     * 设置-2 为不能复用
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null keeps no fragment state for the pager to restore later.
        return null;
    }

    /**
     * 包装一个Tab
     */
    public static class ChannelItem {
        Tab tab;

        public ChannelItem(Tab tab) {
            this.tab = tab;
        }

        public Tab getTab() {
            return tab;
        }
    }
}
