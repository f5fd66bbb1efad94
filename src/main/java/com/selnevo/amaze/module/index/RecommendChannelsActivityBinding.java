/*
 * Connects a RecommendChannelsActivity to its views: an order tip, a ratio selector, three flow
 * layouts for art, age and style tags, and a recycler view. Clicks on the ratio selector go to
 * onSelectRatio. Unbind clears every field and detaches that click listener.
 */
package com.selnevo.amaze.module.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

import org.apmem.tools.layouts.FlowLayout;

public class RecommendChannelsActivityBinding<T extends RecommendChannelsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's selectRatio field so that the listener can still be removed
     * after that field is nulled.
     */
    private View selectRatioView;

    public RecommendChannelsActivityBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.orderTip = finder.findRequiredViewAsType(source, R.id.order_tip, "field 'orderTip'", TextView.class);
        // One lookup serves both the field and the click handler. castView then checks that the
        // same view is a TextView.
        View view = finder.findRequiredView(source, R.id.selectRatio, "field 'selectRatio' and method 'onSelectRatio'");
        target.selectRatio = finder.castView(view, R.id.selectRatio, "field 'selectRatio'", TextView.class);
        selectRatioView = view;
        // The listener is debounced, so a quick double tap calls onSelectRatio only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectRatio();
            }
        });
        target.artLayout = finder.findRequiredViewAsType(source, R.id.arttags, "field 'artLayout'", FlowLayout.class);
        target.ageLayout = finder.findRequiredViewAsType(source, R.id.agetags, "field 'ageLayout'", FlowLayout.class);
        target.styleLayout = finder.findRequiredViewAsType(source, R.id.styletags, "field 'styleLayout'", FlowLayout.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        target.orderTip = null;
        target.selectRatio = null;
        target.artLayout = null;
        target.ageLayout = null;
        target.styleLayout = null;
        target.recyclerView = null;

        selectRatioView.setOnClickListener(null);
        selectRatioView = null;

        this.target = null;
    }
}
