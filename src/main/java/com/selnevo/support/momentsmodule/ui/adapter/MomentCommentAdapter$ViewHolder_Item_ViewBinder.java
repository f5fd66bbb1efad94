package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Creates the binding that fills a comment row holder's six view fields from the given view.
 */
public final class MomentCommentAdapter$ViewHolder_Item_ViewBinder implements c<MomentCommentAdapter.ViewHolder_Item> {
  @Override
  public Unbinder bind(b finder, MomentCommentAdapter.ViewHolder_Item target, Object source) {
    return new MomentCommentAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
  }
}
