/*
 * Serves a fixed list of TypicalSlideFragment pages to a ViewPager through FragmentPagerAdapter,
 * with page count and order taken straight from the list given at construction. Tab views are
 * built separately by getTabView from the titles and optional info texts in ViewPagerSetting,
 * indexed by the same page position.
 */
package com.selnevo.typicalslideview.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnevo.typicalslideview.R;
import com.selnevo.typicalslideview.model.ViewPagerSetting;
import com.selnevo.typicalslideview.ui.fragment.TypicalSlideFragment;

import java.util.List;

public class TypicalSlideViewPagerAdapter extends FragmentPagerAdapter {
    private List<TypicalSlideFragment> mData;
    private ViewPagerSetting viewPagerSetting;

    public TypicalSlideViewPagerAdapter(FragmentManager fm, List<TypicalSlideFragment> mData, ViewPagerSetting pagerSetting) {
        super(fm);
        this.mData = mData;
        this.viewPagerSetting = pagerSetting;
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
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page reports the same fixed title; the visible tab text comes from getTabView
        // instead.
        return "Default";
    }


    public View getTabView(Context context, int position) {
        // Inflated with no parent, so the layout's root layout_ attributes are not applied until
        // the caller places the view in a tab.
        View view = LayoutInflater.from(context).inflate(R.layout.view_tabs, null);
        TextView textView = (TextView) view.findViewById(R.id.contentText);
        TextView textInfo = (TextView) view.findViewById(R.id.contentTextInfo);

        // The titles and infos lists need an entry for each page position, and each entry must be
        // a CharSequence or the cast fails.
        textView.setText((CharSequence) viewPagerSetting.getPageTitles().get(position));
        if (viewPagerSetting.isShowInfo()) {
            textInfo.setVisibility(View.VISIBLE);
            textInfo.setText((CharSequence) viewPagerSetting.getPageInfos().get(position));
        } else {
            textInfo.setVisibility(View.GONE);
        }
        return view;
    }
}
