/*
 * Binds the bottom ImageView of a PlayListPresenter.BottomViewHolder from source when constructed;
 * unbind clears that field and drops the held holder, so each binder serves one bind.
 */
package com.selnevo.amaze.module.rank;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class BottomViewHolderUnbinder<T extends PlayListPresenter.BottomViewHolder> implements Unbinder {
  protected T target;

  public BottomViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.playListBottom = finder.findRequiredViewAsType(source, R.id.play_list_bottom, "field 'playListBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.playListBottom = null;
    this.target = null;
  }

}
