/*
 * Copies the eight row views from source into the young holder's fields through the Finder, and
 * unbind sets those fields back to null. The view ids and field names are the same as in the
 * child-result binding, so one row layout serves both holders. Binding happens once in the
 * constructor, and at most one unbind may follow.
 */
package com.selnevo.amaze.module.musicfestival;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Binds one young result row (item_festivalresult_view, the same ids as the child results): the
 * player's head and name, and the cover, duration and title of each of the two videos.
 */
public class MatchResultYoungPresenter$FestivalResultTiemViewHolder_ViewBinding<T extends MatchResultYoungPresenter.FestivalResultTiemViewHolder> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; the null value is what marks this binding as
   * already undone.
   */
  protected T target;

  /**
   * Each findRequiredViewAsType call fails if its id is absent from source or the view has another
   * class; the quoted field name only labels the failure.
   */
  public MatchResultYoungPresenter$FestivalResultTiemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.resultPlayerView = finder.findRequiredViewAsType(source, R.id.resultplayer, "field 'resultPlayerView'", SimpleDraweeView.class);
    target.resultPlayerName = finder.findRequiredViewAsType(source, R.id.resultplayername, "field 'resultPlayerName'", TextView.class);
    target.firstVideoCoverView = finder.findRequiredViewAsType(source, R.id.firstvideocover, "field 'firstVideoCoverView'", SimpleDraweeView.class);
    target.firstDuringView = finder.findRequiredViewAsType(source, R.id.firstduring, "field 'firstDuringView'", TextView.class);
    target.itemTitleView = finder.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemTitleView'", TextView.class);
    target.secondVideoCoverView = finder.findRequiredViewAsType(source, R.id.secondvideocover, "field 'secondVideoCoverView'", SimpleDraweeView.class);
    target.secondDuringView = finder.findRequiredViewAsType(source, R.id.secondduring, "field 'secondDuringView'", TextView.class);
    target.youngeItemTitleView = finder.findRequiredViewAsType(source, R.id.youngeitemtitle, "field 'youngeItemTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException with a clear message instead of failing with a
    // NullPointerException on the first field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultPlayerView = null;
    target.resultPlayerName = null;
    target.firstVideoCoverView = null;
    target.firstDuringView = null;
    target.itemTitleView = null;
    target.secondVideoCoverView = null;
    target.secondDuringView = null;
    target.youngeItemTitleView = null;

    // Clearing the reference is what the guard above checks on any later call.
    this.target = null;
  }
}
