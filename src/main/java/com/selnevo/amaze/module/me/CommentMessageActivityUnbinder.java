/*
 * Binds CommentMessageActivity's toolbar title, back arrow, swipe refresh layout and recycler view
 * from the Finder into the activity, and sends taps on the back arrow to onPreviousNav. The arrow
 * view is held here so unbind can clear its listener after nulling the four fields.
 */
package com.selnevo.amaze.module.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class CommentMessageActivityUnbinder<T extends CommentMessageActivity> implements Unbinder {
    protected T target;

    private View previousNavView;

    public CommentMessageActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        // One required lookup feeds both the previousNav field and the click listener. castView
        // first checks that the view is an ImageView, and a missing view makes the lookup fail
        // with this description.
        view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
        target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
        previousNavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousNav();
            }
        });
        target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Must run at most once: this.target is null afterwards.
        T target = this.target;
        target.toolBarTitle = null;
        target.previousNav = null;
        target.swipeRefreshLayout = null;
        target.recyclerview = null;

        previousNavView.setOnClickListener(null);
        previousNavView = null;

        this.target = null;
    }
}
