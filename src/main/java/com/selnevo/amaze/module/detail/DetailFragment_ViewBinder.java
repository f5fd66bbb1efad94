/*
 * Binds views for a DetailFragment: bind casts the target to DetailFragment and passes it to
 * bindFragment, which returns a new DetailFragmentBinding of fragment, finder and source.
 */
package com.selnevo.amaze.module.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (DetailFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, DetailFragment fragment, Object source) {
    return new DetailFragmentBinding<>(fragment, finder, source);
  }
}
