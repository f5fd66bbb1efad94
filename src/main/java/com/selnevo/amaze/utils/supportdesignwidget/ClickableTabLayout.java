package com.selnevo.amaze.utils.supportdesignwidget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A TabLayout that also tells a listener when the user taps a tab (not when paging selects it),
 * with the tab's title.
 */
public class ClickableTabLayout extends TabLayout {
    private TabClickListener tabClickListener;

    public ClickableTabLayout(Context context) {
        super(context);
    }

    public ClickableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(final Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        // The tab's view is the child of the tab strip at its position; its click still selects
        // the tab after this listener ran.
        View tabView = ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabClickListener != null) {
                    tabClickListener.onTabClicked(tab.getText() == null ? null : tab.getText().toString());
                }
            }
        });
    }

    public void setOnClickableTabLayoutListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setTabTitleColors(int normalColor, int selectedColor) {
        setTabTextColors(normalColor, selectedColor);
    }

    public interface TabClickListener {
        void onTabClicked(String tabName);
    }
}
