/*
 * Supplies a fixed list of tab fragments to a fragment pager and builds a custom view for each tab
 * from a ViewPagerSetting. The page count and the page lookup come from the fragment list. Tab
 * titles and red-dot flags come from lists in the setting, read at the same position, so those
 * lists must line up with the fragment list.
 */
package com.selnevo.moments_topic.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selnevo.moments_topic.R;
import com.selnevo.typicalslideview.model.ViewPagerSetting;
import com.selnevo.typicalslideview.ui.fragment.TabSelectedFragment;

import java.util.List;

public class MomentsIndexViewPagerAdapter extends FragmentPagerAdapter {

    private ViewPagerSetting viewPagerSetting;
    private List<TabSelectedFragment> mData;

    public MomentsIndexViewPagerAdapter(FragmentManager fm, List<TabSelectedFragment> data,
                                        ViewPagerSetting viewpagerSetting) {
        super(fm);
        this.mData = data;
        this.viewPagerSetting = viewpagerSetting;
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page reports the same placeholder title; the visible tab labels are set in
        // getTabView instead.
        return "Default";
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Builds the view for the tab at position. The page-title list and the red-point list must
     * each have an entry at that index, or get throws.
     */
    public View getTabView(Context context, int position) {
        // The view is inflated with no parent, so the root's layout params from the XML are not
        // applied until a caller attaches the view.
        View v = LayoutInflater.from(context).inflate(R.layout.view_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.contentText);
        tv.setText(viewPagerSetting.getPageTitles().get(position));
        View viewRedPoint = v.findViewById(R.id.redpoint);
        // The flag is unboxed here, so a null entry throws. GONE is used rather than INVISIBLE so
        // that a hidden dot takes up no space.
        if (viewPagerSetting.getHasRedPoint().get(position)) {
            viewRedPoint.setVisibility(View.VISIBLE);
        } else {
            viewRedPoint.setVisibility(View.GONE);
        }
        return v;
    }

}
