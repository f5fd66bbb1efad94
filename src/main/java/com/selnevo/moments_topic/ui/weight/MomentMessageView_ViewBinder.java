/*
 * ButterKnife entry point for MomentMessageView: bind creates the binding that fills both text
 * view fields from source and returns it as the Unbinder.
 */
package com.selnevo.moments_topic.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * MomentMessageView的ButterKnife ViewBinder
 */

public final class MomentMessageView_ViewBinder implements ViewBinder<MomentMessageView> {
    @Override
    public Unbinder bind(Finder finder, MomentMessageView target, Object source) {
        return new MomentMessageView_ViewBinding(target, finder, source);
    }
}
