/*
 * Holds a header height and a tab bar height given at construction, plus a recycler view height
 * that starts at 0 until it is set.
 */
package com.selnevo.typicalslideview.model;

public class BlankModel {
    private int headerHeight;
    private int tabbarHeight;
    private int recyclerViewHeight;

    public BlankModel(int headerHeight, int tabbarHeight){
        this.headerHeight = headerHeight;
        this.tabbarHeight = tabbarHeight;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public int getTabbarHeight() {
        return tabbarHeight;
    }
    public void setTabbarHeight(int tabbarHeight) {
        this.tabbarHeight = tabbarHeight;
    }

    public int getRecyclerViewHeight() {
        return recyclerViewHeight;
    }
    public void setRecyclerViewHeight(int recyclerViewHeight) {
        this.recyclerViewHeight = recyclerViewHeight;
    }

    /**
     * Adds only the header and tab bar heights and leaves recyclerViewHeight out, e.g. 200 and 48
     * give 248.
     */
    public int getHeight(){
        return headerHeight + tabbarHeight;
    }
}
