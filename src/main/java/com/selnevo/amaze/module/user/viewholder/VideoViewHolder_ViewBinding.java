/*
 * Looks up the ten views of a video row by id and required type, storing each in the holder's
 * field of the same name, and nulls them all in unbind. A second unbind throws
 * IllegalStateException because the first one leaves target null.
 */
package com.selnevo.amaze.module.user.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Binds a video row of the user lists: cover, duration, title, feel and view counts, author cover
 * and name, status, author row and its big-V mark.
 */
public class VideoViewHolder_ViewBinding<T extends VideoViewHolder> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. The null check at the top of unbind
   * reads it to detect a repeated call.
   */
  protected T target;

  public VideoViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The two covers are SimpleDraweeViews, while the duration, title, counts, name and status are
    // TextViews. A view of another type under any of these ids makes the constructor throw.
    target.videocover = finder.findRequiredViewAsType(source, R.id.videocover, "field 'videocover'", SimpleDraweeView.class);
    target.videoduration = finder.findRequiredViewAsType(source, R.id.videoduration, "field 'videoduration'", TextView.class);
    target.videotitle = finder.findRequiredViewAsType(source, R.id.videotitle, "field 'videotitle'", TextView.class);
    target.feelCount = finder.findRequiredViewAsType(source, R.id.feel_count, "field 'feelCount'", TextView.class);
    target.viewCount = finder.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.authorcover = finder.findRequiredViewAsType(source, R.id.authorcover, "field 'authorcover'", SimpleDraweeView.class);
    target.authorname = finder.findRequiredViewAsType(source, R.id.authorname, "field 'authorname'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.authorLayout = finder.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", LinearLayout.class);
    // ic_small_m is also the header's star mark id in UserHeaderView_ViewBinding; here it fills
    // bigV.
    target.bigV = finder.findRequiredViewAsType(source, R.id.ic_small_m, "field 'bigV'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videocover = null;
    target.videoduration = null;
    target.videotitle = null;
    target.feelCount = null;
    target.viewCount = null;
    target.authorcover = null;
    target.authorname = null;
    target.status = null;
    target.authorLayout = null;
    target.bigV = null;

    this.target = null;
  }
}
