/*
 * Maps five fixed tab labels to a title string, a normal icon and a selected icon resource, and
 * wraps these in a TabItem that also holds selection state and an index. TabItem resolves all
 * three resource ids once in its constructor through the static lookups, and turns them into text
 * or drawables only when it is given a Context.
 */
package com.selnevo.amaze.module.index.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.selnevo.amaze.R;

public class TabHelper {

    public static class TabItem {
        private String name;
        private boolean selected;

        private int titleRes;
        private int iconRes;
        private int selectedIconRes;

        private int index;

        /**
         * The three resource ids are resolved here from the label and never change afterwards.
         */
        public TabItem(String tabName) {
            this.name = tabName;
            this.titleRes = getTabTitle(tabName);
            this.iconRes = getTabIcon(tabName);
            this.selectedIconRes = getTabSelectedIcon(tabName);
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public Drawable getIconDrawable(Context context) {
            return ContextCompat.getDrawable(context, iconRes);
        }

        public Drawable getSelectedIconDrawable(Context context) {
            return ContextCompat.getDrawable(context, selectedIconRes);
        }

        public String getTitle(Context context) {
            return context.getString(titleRes);
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setIndex(int index) {
            this.index = index;
        }

    }


    /**
     * Any label outside the five cases keeps the default recommended icon. Example: "discover"
     * gives R.mipmap.rank, while "other" gives R.mipmap.recommended; a null label throws
     * NullPointerException from the string switch.
     */
    public static int getTabIcon(String tabLabel) {
        int resId = R.mipmap.recommended;
        switch (tabLabel) {
            case "recommend":
                resId = R.mipmap.recommended;
                break;
            case "discover":
                resId = R.mipmap.rank;
                break;
            case "moments":
                resId = R.mipmap.moments;
                break;
            case "me":
                resId = R.mipmap.me;
                break;
            case "play":
                resId = R.mipmap.homepage;
                break;
        }
        return resId;
    }

    /**
     * Uses the same five labels and default as getTabIcon, so each tab's normal and selected icons
     * match; an unknown label gets recommended_selected.
     */
    public static int getTabSelectedIcon(String tabLabel) {
        int resId = R.mipmap.recommended_selected;
        switch (tabLabel) {
            case "recommend":
                resId = R.mipmap.recommended_selected;
                break;
            case "discover":
                resId = R.mipmap.rank_selected;
                break;
            case "moments":
                resId = R.mipmap.moments_selected;
                break;
            case "me":
                resId = R.mipmap.me_selected;
                break;
            case "play":
                resId = R.mipmap.homepage_selected;
                break;
        }
        return resId;
    }

    /**
     * An unknown label falls back to the main tab title; for example "moments" gives
     * R.string.friend_tab and "discover" gives R.string.discovery_title.
     */
    public static int getTabTitle(String tabLabel) {
        int resId = R.string.main_activity_tab_main;
        switch (tabLabel) {
            case "recommend":
                resId = R.string.main_activity_tab_main;
                break;
            case "discover":
                resId = R.string.discovery_title;
                break;
            case "moments":
                resId = R.string.friend_tab;
                break;
            case "me":
                resId = R.string.main_activity_tab_me;
                break;
            case "play":
                resId = R.string.play_tab;
                break;
        }
        return resId;
    }

}
