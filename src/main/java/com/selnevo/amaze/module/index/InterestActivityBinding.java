/*
 * Binds two recycler views, a button and two title views into an InterestActivity, and sends
 * button clicks to the activity's onClick. The clicked view is kept in its own field so that
 * unbind can detach the listener after the target's fields are cleared.
 */
package com.selnevo.amaze.module.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class InterestActivityBinding<T extends InterestActivity> implements Unbinder {
    protected T target;

    /**
     * The clicked view, held so that unbind can remove its listener. The target's button field
     * points to the same view, but unbind nulls that field first.
     */
    private View buttonView;

    public InterestActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = finder.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerView2'", RecyclerView.class);
        View view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
        target.button = finder.castView(view, R.id.button, "field 'button'", Button.class);
        buttonView = view;
        // The listener is debounced, so a quick burst of taps runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.cnTitle = finder.findRequiredViewAsType(source, R.id.cntitle, "field 'cnTitle'", TextView.class);
        target.enTitle = finder.findRequiredViewAsType(source, R.id.entitle, "field 'enTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.button = null;
        target.cnTitle = null;
        target.enTitle = null;
        // Removing the listener releases the anonymous class, which holds the activity through the
        // captured target.
        buttonView.setOnClickListener(null);
        buttonView = null;
        this.target = null;
    }
}
