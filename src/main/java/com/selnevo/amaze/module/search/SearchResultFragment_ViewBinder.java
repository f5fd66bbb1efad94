/*
 * Implements ButterKnife's ViewBinder for SearchResultFragment. bind hands straight to
 * bindFragment, which returns a new SearchResultFragmentUnbinder for the target, finder and
 * source.
 */
package com.selnevo.amaze.module.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchResultFragment_ViewBinder implements ViewBinder<SearchResultFragment> {
  @Override public Unbinder bind(Finder finder, SearchResultFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, SearchResultFragment target, Object source) {
    return new SearchResultFragmentUnbinder<>(target, finder, source);
  }
}
