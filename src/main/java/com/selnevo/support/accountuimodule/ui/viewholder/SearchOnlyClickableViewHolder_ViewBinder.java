/*
 * Creates a SearchOnlyClickableViewHolder_ViewBinding that fills the holder's layout and text
 * fields from source, and returns it as the Unbinder that clears them.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchOnlyClickableViewHolder_ViewBinder implements ViewBinder<SearchOnlyClickableViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SearchOnlyClickableViewHolder target, Object source) {
    return new SearchOnlyClickableViewHolder_ViewBinding<>(target, finder, source);
  }
}
