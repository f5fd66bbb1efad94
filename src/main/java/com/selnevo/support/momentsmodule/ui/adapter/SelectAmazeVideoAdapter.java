/*
 * Pages a caller-supplied list of fragments in a ViewPager, each at its own index, and gives the
 * first two pages titles from string resources.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selnevo.support.momentsmodule.R;

import java.util.List;

public class SelectAmazeVideoAdapter extends FragmentPagerAdapter{

    /**
     * Count and pages come straight from this list, so its order fixes which fragment sits at each
     * index.
     */
    private List<Fragment> mData;
    private Context mContext;

    public SelectAmazeVideoAdapter(Context context, FragmentManager fm,
                                   List<Fragment> data) {
        super(fm);
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // Titles follow the position, not the fragment at it: index 0 gets the favourite string, 1
        // the upload string, and any later page the literal "Default".
        switch (position) {
            case 0:
                title=mContext.getString(R.string.selectAmazeVideoAdapter_favourite);
                break;
            case 1:
                title=mContext.getString(R.string.selectAmazeVideoAdapter_upload);
                break;

            default:
                title = "Default";
                break;
        }
        return title;
    }
}
