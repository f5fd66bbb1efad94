/*
 * Implements ButterKnife's ViewBinder for MatchSignUpActivity: bind casts target and returns a
 * MatchSignUpBinder as the Unbinder.
 */
package com.selnevo.amaze.module.musicfestival;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MatchSignUpActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return new MatchSignUpBinder<>((MatchSignUpActivity) target, finder, source);
    }
}
