package com.selnevo.amaze.base;

import android.view.View;

import com.selnevo.support.framework.app.ForegroundTracker;

/**
 * The app's fragments: the support.ui base with the app-wide bus and a view kept across
 * onCreateView calls (getCachedView/setCachedView).
 */
public class BaseFragment extends com.selnevo.support.ui.base.BaseFragment {
    private View cachedView;

    protected View getCachedView() {
        return cachedView;
    }

    protected void setCachedView(View view) {
        cachedView = view;
    }

    protected boolean isActivityForeground() {
        return ForegroundTracker.getInstance().isInForeground();
    }
}
