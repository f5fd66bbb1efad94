/*
 * Builds the view binding for a comment row holder by creating a
 * MomentCommentAdapter$ViewHolder_Item_ViewBinding from the finder and source.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentCommentAdapter$ViewHolder_Item_ViewBinder implements ViewBinder<MomentCommentAdapter.ViewHolder_Item> {
  @Override
  public Unbinder bind(Finder finder, MomentCommentAdapter.ViewHolder_Item target, Object source) {
    return new MomentCommentAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
  }
}
