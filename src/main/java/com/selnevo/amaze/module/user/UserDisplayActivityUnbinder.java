/*
 * Performs the view binding for UserDisplayActivity. The constructor looks up four views by id
 * through Finder, stores them in the activity's fields and attaches a debounced click listener on
 * the back arrow that calls onPreviousNav. unbind clears those fields and the listener, then drops
 * the target, so a second unbind throws.
 */
package com.selnevo.amaze.module.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class UserDisplayActivityUnbinder<T extends UserDisplayActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.previousNav so that unbind can still detach the click listener after
     * the field is cleared.
     */
    private View previousNavView;

    public UserDisplayActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        // The quoted text names the field in the error raised when a required id is missing from
        // the layout.
        target.headerLayout = finder.findRequiredViewAsType(source, R.id.header, "field 'headerLayout'", FrameLayout.class);
        View previousNav = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
        target.previousNav = finder.castView(previousNav, R.id.previous_nav, "field 'previousNav'", ImageView.class);
        previousNavView = previousNav;
        // DebouncingOnClickListener collapses rapid repeat taps into one onPreviousNav call.
        previousNav.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPreviousNav();
            }
        });
        target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);

        target.nextNav = finder.findRequiredViewAsType(source, R.id.next_nav, "field 'nextNav'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headerLayout = null;
        target.previousNav = null;
        target.toolBarTitle = null;
        target.nextNav = null;

        previousNavView.setOnClickListener(null);
        previousNavView = null;

        this.target = null;
    }
}
