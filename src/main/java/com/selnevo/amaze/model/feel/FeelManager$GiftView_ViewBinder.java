/*
 * Hands ButterKnife a FeelManager$GiftView_ViewBinding built from the target and source, returned
 * as the Unbinder for that GiftView.
 */
package com.selnevo.amaze.model.feel;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeelManager$GiftView_ViewBinder implements ViewBinder<FeelManager.GiftView> {
  @Override
  public Unbinder bind(Finder finder, FeelManager.GiftView target, Object source) {
    return new FeelManager$GiftView_ViewBinding<>(target, finder, source);
  }
}
