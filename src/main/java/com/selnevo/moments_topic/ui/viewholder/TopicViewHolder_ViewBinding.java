/*
 * Fills a TopicViewHolder's view fields from its layout and clears them again on unbind.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.ui.weight.TopicCoverView;

public class TopicViewHolder_ViewBinding<T extends TopicViewHolder> implements Unbinder {
  protected T target;

  public TopicViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; otherwise ButterKnife throws,
    // naming the field in its message.
    target.topicCoverView = finder.findRequiredViewAsType(source, R.id.topicCoverView, "field 'topicCoverView'", TopicCoverView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, since the first call clears the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields and the target drops references to the views, so they are not held past
    // the holder's use.
    target.topicCoverView = null;
  	target.description = null;
    this.target = null;
  }
}
