/*
 * Fills the activity's refresh layout, list view and empty view from source when the binder is
 * constructed, and nulls all three in unbind. The binder holds the target only until then.
 */
package com.selnevo.amaze.module.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds the list, its refresh layout and the empty view of FollowingActivity (activity_listview).
 */
public class FollowingActivityUnbinder<T extends FollowingActivity> implements Unbinder {
    protected T target;

    public FollowingActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is a required one, so the layout must contain refresh, listview and nodata,
        // and the first two must be of the cast types, or the constructor throws.
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.noDataView = finder.findRequiredView(source, R.id.nodata, "field 'noDataView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.listView = null;
        target.noDataView = null;

        this.target = null;
    }
}
