package com.selnevo.support.momentsmodule.ui.viewholder;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Hands the holder and its root view to a ViewBinding, which fills the bound fields.
 */
public final class CommentViewHolder_ViewBinder implements c<CommentViewHolder> {
  @Override
  public Unbinder bind(b finder, CommentViewHolder target, Object source) {
    return new CommentViewHolder_ViewBinding<>(target, finder, source);
  }
}
