/*
 * Fills the fragment's two bound view fields from the source view, and clears them again on
 * unbind.
 */
package com.selnevo.support.momentsmodule.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;

public class MyCollectionMomentsFragment_ViewBinding<T extends MyCollectionMomentsFragment> implements Unbinder {
    protected T target;

    public MyCollectionMomentsFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainRecyclerView = null;
        target.swipeRefreshLayout = null;


        this.target = null;
    }
}
