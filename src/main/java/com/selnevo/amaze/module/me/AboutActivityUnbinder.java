/*
 * Wires AboutActivity's views: the constructor looks up the version text view and the logo through
 * the Finder, stores the first in the activity and routes logo taps to logoClicked. unbind
 * reverses each step.
 */
package com.selnevo.amaze.module.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class AboutActivityUnbinder<T extends AboutActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the logo's click listener.
     */
    private View logoView;

    public AboutActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.version = finder.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        view = finder.findRequiredView(source, R.id.logo, "method 'logoClicked'");
        logoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Must run at most once, because this.target is null afterwards.
        T target = this.target;
        target.version = null;
        logoView.setOnClickListener(null);
        logoView = null;
        this.target = null;
    }
}
