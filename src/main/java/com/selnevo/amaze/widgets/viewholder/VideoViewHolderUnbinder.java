/*
 * Binds the ten views of a VideoViewHolder from a layout source and clears them on unbind;
 * VideoViewHolder_ViewBinder returns this object. The ids and field names match the @BindView
 * annotations on VideoViewHolder.
 */
package com.selnevo.amaze.widgets.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class VideoViewHolderUnbinder<T extends VideoViewHolder> implements Unbinder {
  protected T target;

  public VideoViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a layout without any one of these ids fails at construction
    // instead of leaving a null field.
    target.videocover = finder.findRequiredViewAsType(source, R.id.videocover, "field 'videocover'", SimpleDraweeView.class);
    target.videotitle = finder.findRequiredViewAsType(source, R.id.videotitle, "field 'videotitle'", TextView.class);
    target.feelCount = finder.findRequiredViewAsType(source, R.id.feelcount, "field 'feelCount'", TextView.class);
    target.viewCount = finder.findRequiredViewAsType(source, R.id.viewcount, "field 'viewCount'", TextView.class);
    target.videoduration = finder.findRequiredViewAsType(source, R.id.videoduration, "field 'videoduration'", TextView.class);
    target.authorLayout = finder.findRequiredViewAsType(source, R.id.authorLayout, "field 'authorLayout'", LinearLayout.class);
    target.authorcover = finder.findRequiredViewAsType(source, R.id.authorcover, "field 'authorcover'", SimpleDraweeView.class);
    target.bigV = finder.findRequiredViewAsType(source, R.id.bigV, "field 'bigV'", ImageView.class);
    target.authorname = finder.findRequiredViewAsType(source, R.id.authorname, "field 'authorname'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and returns without doing anything, so repeated
    // unbind calls are harmless.
    if (target == null) return;
    target.videocover = null;
    target.videotitle = null;
    target.feelCount = null;
    target.viewCount = null;
    target.videoduration = null;
    target.authorLayout = null;
    target.authorcover = null;
    target.bigV = null;
    target.authorname = null;
    target.status = null;
    // Dropping target last lets the check above catch later calls.
    this.target = null;
  }

}
