/*
 * Fills the view fields of a list-style video row holder from the row layout and nulls the same
 * fields in unbind. Every lookup is required and most are type-checked, so a row layout missing
 * one of these ids, or holding the wrong widget type, fails when the binder is built.
 */
package com.selnevo.amaze.module.me;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class LinearViewHolderBinder<T extends MyVideoPresenter.LinearViewHolder> implements Unbinder {
  protected T target;

  public LinearViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // rankArea is kept as a plain View, so unlike the other fields no type check is made for it.
    target.rankArea = finder.findRequiredView(source, R.id.rankarea, "field 'rankArea'");
    target.title = finder.findRequiredViewAsType(source, R.id.videotitle, "field 'title'", TextView.class);
    target.cover = finder.findRequiredViewAsType(source, R.id.videocover, "field 'cover'", SimpleDraweeView.class);
    // The holder field is named duation, and the description string uses that name so lookup
    // errors point at the real field.
    target.duation = finder.findRequiredViewAsType(source, R.id.videoduration, "field 'duation'", TextView.class);
    target.viewCount = finder.findRequiredViewAsType(source, R.id.viewcount, "field 'viewCount'", TextView.class);
    target.feelCount = finder.findRequiredViewAsType(source, R.id.feelcount, "field 'feelCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.rankArea = null;
    target.title = null;
    target.cover = null;
    target.duation = null;
    target.viewCount = null;
    target.feelCount = null;
    this.target = null;
  }

}
