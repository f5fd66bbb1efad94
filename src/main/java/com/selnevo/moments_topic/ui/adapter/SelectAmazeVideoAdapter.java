/*
 * Serves a list of fragments to a fragment pager; the page count and the pages come directly from
 * that list. Titles are fixed by position: the first two pages get the upload and favourite
 * strings from resources, and any later page gets a placeholder title.
 */
package com.selnevo.moments_topic.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selnevo.moments_topic.R;

import java.util.List;

public class SelectAmazeVideoAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<Fragment> mData;

    public SelectAmazeVideoAdapter(Context context, FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles depend only on position, so the fragment list must put the upload page first and
        // the favourite page second to match.
        switch (position) {
            case 0:
                return mContext.getString(R.string.selectAmazeVideoAdapter_upload);
            case 1:
                return mContext.getString(R.string.selectAmazeVideoAdapter_favourite);
            default:
                return "Default";
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

}
