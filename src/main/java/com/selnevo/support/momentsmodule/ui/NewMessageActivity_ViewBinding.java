/*
 * Fills the activity's three view fields and attaches a click on the back button that calls
 * onPreviousNav; unbind reverses both. The clicked view is also kept in a field of its own,
 * because unbind detaches the listener after the target's fields have been nulled.
 */
package com.selnevo.support.momentsmodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;

public class NewMessageActivity_ViewBinding<T extends NewMessageActivity> implements Unbinder {
    protected T target;

    private View previousNavView;

    public NewMessageActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        View view;
        // The view is looked up once and used both for the field and for the click listener, so
        // the error text names both the field and the method.
        view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
        target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
        previousNavView = view;
        // DebouncingOnClickListener ignores clicks until it re-enables itself on a later
        // main-thread pass, so a fast double tap calls onPreviousNav once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPreviousNav();
            }
        });
        target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolBarTitle = null;
        target.previousNav = null;
        target.mainRecyclerView = null;

        // Detaching the listener drops the reference to target that the anonymous listener
        // captured.
        previousNavView.setOnClickListener(null);
        previousNavView = null;

        this.target = null;
    }
}
