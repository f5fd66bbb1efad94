/*
 * Looks up a timeline row's five views, four text views and one image, and stores them in the
 * holder; unbind nulls each of them and then drops the holder.
 */
package com.selnevo.amaze.module.detail;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds a timeline row: time, play image, title, owner and staff.
 */
public class TimelineViewHolderBinding<T extends CommentFragment.TimelineViewHolder> implements Unbinder {
  protected T target;

  public TimelineViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is typed, so a view under the id that is not of the named class makes binding
    // fail at once instead of at first use.
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.playImageView = finder.findRequiredViewAsType(source, R.id.play_image_view, "field 'playImageView'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.owner = finder.findRequiredViewAsType(source, R.id.owner, "field 'owner'", TextView.class);
    target.staff = finder.findRequiredViewAsType(source, R.id.staff, "field 'staff'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    target.time = null;
    target.playImageView = null;
    target.title = null;
    target.owner = null;
    target.staff = null;

    // Drops the holder last, after all five fields are cleared.
    this.target = null;
  }
}
