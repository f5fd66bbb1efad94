/*
 * Fills a TopicCoverView's image and name fields by looking up their ids in source through the
 * Finder, and sets them back to null on unbind.
 */
package com.selnevo.moments_topic.ui.weight;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;

public class TopicCoverView_ViewBinding<T extends TopicCoverView> implements Unbinder {
  protected T target;

  public TopicCoverView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name is used in that failure message.
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.name = null;

    this.target = null;
  }
}
