/*
 * ButterKnife entry point for MomentTopicHeaderView: bind creates the binding that fills the
 * view's two fields from source and returns it as the Unbinder.
 */
package com.selnevo.moments_topic.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * MomentTopicHeaderView的ButterKnife ViewBinder
 */

public final class MomentTopicHeaderView_ViewBinder implements ViewBinder<MomentTopicHeaderView> {
    @Override
    public Unbinder bind(Finder finder, MomentTopicHeaderView target, Object source) {
        return new MomentTopicHeaderView_ViewBinding(target, finder, source);
    }
}
