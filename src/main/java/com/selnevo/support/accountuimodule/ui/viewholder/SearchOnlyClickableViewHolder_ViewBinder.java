package com.selnevo.support.accountuimodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

/**
 * Returns a binding that fills searchLayout and search_textview from source. Its unbind clears
 * them.
 */
public final class SearchOnlyClickableViewHolder_ViewBinder implements c<SearchOnlyClickableViewHolder> {
  @Override
  public Unbinder bind(b_2 finder, SearchOnlyClickableViewHolder target, Object source) {
    return new SearchOnlyClickableViewHolder_ViewBinding<>(target, finder, source);
  }
}
