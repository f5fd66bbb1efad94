package com.selnevo.typicalslideview.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of a slide screen, one entry per page in each list: the title, an optional second line
 * (shown when showInfo is set) and whether the tab shows a red point.
 */
public class ViewPagerSetting {
    private List<String> pageTitles = new ArrayList<>();
    private List<String> pageInfos = new ArrayList<>();
    private List<Boolean> hasRedPoint = new ArrayList<>();
    private boolean showInfo;

    public List<String> getPageTitles() {
        return pageTitles;
    }

    public void setPageTitles(List<String> pageTitles) {
        this.pageTitles = pageTitles;
    }

    public List<String> getPageInfos() {
        return pageInfos;
    }

    public void setPageInfos(List<String> pageInfos) {
        this.pageInfos = pageInfos;
    }

    public List<Boolean> getHasRedPoint() {
        return hasRedPoint;
    }

    public boolean isShowInfo() {
        return showInfo;
    }

    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
    }
}
