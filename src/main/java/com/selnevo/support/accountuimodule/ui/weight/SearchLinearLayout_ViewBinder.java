/*
 * Factory that ButterKnife uses for a SearchLinearLayout: it creates the binding that wires the
 * views and returns it as the Unbinder that later clears them.
 */
package com.selnevo.support.accountuimodule.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchLinearLayout_ViewBinder implements ViewBinder<SearchLinearLayout> {
    @Override public Unbinder bind(Finder source, SearchLinearLayout target, Object o) {
        return new SearchLinearLayout_ViewBinding<>(target, source, o);
    }
}
