/*
 * Looks up the cover image and duration text inside a grid item view, stores them on the holder,
 * and clears both fields again on unbind; both lookups are required, so a layout missing either id
 * fails when the binder is built.
 */
package com.selnevo.amaze.module.me;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class GridViewHolderBinder<T extends MyVideoPresenter.GridViewHolder> implements Unbinder {
  protected T target;

  public GridViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.cover = finder.findRequiredViewAsType(source, R.id.cover, "field 'cover'", SimpleDraweeView.class);
    target.duration = finder.findRequiredViewAsType(source, R.id.videoduration, "field 'duration'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local so the holder's fields can be cleared before the binder
    // drops its own reference.
    T target = this.target;
    target.cover = null;
    target.duration = null;
    this.target = null;
  }

}
