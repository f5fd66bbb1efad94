/*
 * Casts the target to SelectMusicCountryActivity and returns a SelectMusicCountryBinder as its
 * Unbinder. A target of any other type fails in bind with a ClassCastException.
 */
package com.selnevo.amaze.module.musicfestival;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectMusicCountryActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (SelectMusicCountryActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, SelectMusicCountryActivity target, Object source) {
    return new SelectMusicCountryBinder<>(target, finder, source);
  }
}
