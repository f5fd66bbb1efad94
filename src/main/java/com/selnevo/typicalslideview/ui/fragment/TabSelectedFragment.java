/*
 * Tracks one tab key for this fragment and the tab currently selected outside it, and tells an
 * optional listener when a tab switch leaves this fragment's tab or lands on it. setTabSelected
 * records the new outside selection first, then tests the source tab before the destination tab.
 */
package com.selnevo.typicalslideview.ui.fragment;

import com.selnevo.support.ui.base.BaseFragment;

public class TabSelectedFragment extends BaseFragment {

    /**
     * Callbacks fired by setTabSelected; at most one of the two runs per call.
     */
    public interface OnTabSelectedFragmentListener {

        void setTabSelectedEqualToTabInfo();

        void setTabSelectedEqualFromTabInfo();
    }

    private String mTabInfo;

    // 当前 outside中 被选中的TabInfo
    private String mCurrentOutsideSelectedTabInfo;


    OnTabSelectedFragmentListener onTabSelectedFragmentListener;

    public void setTabInition(String tabInfo) {
        if (tabInfo  == null) return;
        setTabInfo(tabInfo);
    }

    /**
     * Null arguments return before anything is recorded. The "from" match is tested first, so a
     * switch from this tab to itself fires only the from-callback. Example with mTabInfo "B": from
     * "A" to "B" fires the to-callback, from "B" to "C" fires the from-callback, and from "A" to
     * "C" fires neither.
     */
    public void setTabSelected(final String from, final String currentTab) {
        if (from == null || currentTab ==null) return;

        setCurrentOutsideSelectedTabInfo(currentTab);

        if (from.equals(mTabInfo)) {
            if (onTabSelectedFragmentListener != null) {
                onTabSelectedFragmentListener.setTabSelectedEqualFromTabInfo();
            }
        } else {
            if (currentTab.equals(mTabInfo)) {
                if (onTabSelectedFragmentListener != null) {
                    onTabSelectedFragmentListener.setTabSelectedEqualToTabInfo();
                }
            }
        }
    }

    public String getTabInfo() {
        // An unset key comes back as an empty string, so callers can compare it without a null
        // check.
        return mTabInfo ==null?"":mTabInfo;
    }

    public void setTabInfo(String tabInfo) {
        this.mTabInfo = tabInfo;
    }


    // 当前 outside中 被选中的TabInfo
    public String getCurrentOutsideSelectedTabInfo() {
        return mCurrentOutsideSelectedTabInfo;
    }

    // 当前 outside中 被选中的TabInfo
    public void setCurrentOutsideSelectedTabInfo(String selectedTabInfo){
        this.mCurrentOutsideSelectedTabInfo = selectedTabInfo;
    }

    public boolean checkCurrentOutsideSelectedTabInfoEqualSelfTabInfo() {
        // With no key set the result is false, even when the outside selection is also null.
        if (mTabInfo != null) return mTabInfo.equals(mCurrentOutsideSelectedTabInfo);
        return false;
    }

    public void setOnTabSelectedFragmentListener(OnTabSelectedFragmentListener onTabSelectedFragmentListener) {
        this.onTabSelectedFragmentListener = onTabSelectedFragmentListener;
    }


}
