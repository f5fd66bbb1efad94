/*
 * Connects ContactsActivity's view fields and its back-button click to views found in source, and
 * undoes both in unbind.
 */
package com.selnevo.support.accountuimodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class ContactsActivity_ViewBinding<T extends ContactsActivity> implements Unbinder {
    protected T target;

    private View previousNavClickable;

    /**
     * Each lookup is required, so a missing id fails with the given description. The back view is
     * kept in previousNavClickable so unbind can remove its listener.
     */
    public ContactsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        View previousNavView;
        target.previousNav = finder.castView(previousNavView = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'"), R.id.previous_nav, "field 'previousNav'", ImageView.class);
        previousNavClickable = previousNavView;
        // The debouncing listener filters rapid repeated clicks before it calls onPreviousNav.
        previousNavView.setOnClickListener(new DebouncingOnClickListener() {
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
        // unbind may run only once: target is cleared first, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarTitle = null;
        target.previousNav = null;
        target.mainRecyclerView = null;

        previousNavClickable.setOnClickListener(null);
        previousNavClickable = null;
    }
}
