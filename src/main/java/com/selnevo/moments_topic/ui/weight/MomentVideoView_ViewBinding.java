/*
 * Fills the video view's cover and duration fields from the source by id, failing if either is
 * missing or has another type, and sets both to null on unbind.
 */
package com.selnevo.moments_topic.ui.weight;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;

public class MomentVideoView_ViewBinding<T extends MomentVideoView> implements Unbinder {
  protected T target;

  public MomentVideoView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.amazeVideoImage = finder.findRequiredViewAsType(source, R.id.amazevideo_image, "field 'amazeVideoImage'", SimpleDraweeView.class);
    target.duration = finder.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.amazeVideoImage = null;
    target.duration = null;

    this.target = null;
  }
}
