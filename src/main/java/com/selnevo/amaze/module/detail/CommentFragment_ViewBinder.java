/*
 * Binds views for a CommentFragment: bind casts the target to CommentFragment and passes it to
 * bindFragment, which returns a new CommentFragmentBinding built from the fragment, finder and
 * source.
 */
package com.selnevo.amaze.module.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentFragment_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (CommentFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, CommentFragment fragment, Object source) {
    return new CommentFragmentBinding<>(fragment, finder, source);
  }
}
