package com.selnevo.amaze.module.rank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;
import com.selnevo.amaze.module.rank.view.DiscoverListView;

public class RankFragmentUnbinder<T extends RankFragment> implements Unbinder {
    protected T target;
    private View goSearchView;

    public RankFragmentUnbinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.discoverListView = finder.findRequiredViewAsType(source, R.id.discover_list, "field 'discoverListView'", DiscoverListView.class);
        // The view is kept in a field so its click listener can be set and later cleared. The debouncing
        // listener drops rapid repeat taps, so goSearch is not fired twice in a row.
        this.goSearchView = finder.findRequiredView(source, R.id.gosearch, "method 'goSearch'");
        this.goSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goSearch();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        target.discoverListView = null;
        this.goSearchView.setOnClickListener(null);
        this.goSearchView = null;
        this.target = null;
    }
}
