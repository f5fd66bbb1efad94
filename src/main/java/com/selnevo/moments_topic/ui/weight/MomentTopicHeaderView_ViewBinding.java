/*
 * Fills MomentTopicHeaderView's cover and description fields by id when created and clears them on
 * unbind, holding the target only until then.
 */
package com.selnevo.moments_topic.ui.weight;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

/**
 * MomentTopicHeaderView的ButterKnife viewBinding
 */

public class MomentTopicHeaderView_ViewBinding<T extends MomentTopicHeaderView> implements Unbinder {
    protected T target;

    public MomentTopicHeaderView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Throws if the layout lacks the id or the view found has another type.
        target.topicCoverView = finder.findRequiredViewAsType(source, R.id.topicCoverView, "field 'topicCoverView'", TopicCoverView.class);
        target.expandTextView = finder.findRequiredViewAsType(source, R.id.expandTextView, "field 'expandTextView'", ExpandHeaderTextView.class);
    }

    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.topicCoverView = null;
            target.expandTextView = null;
            this.target = null;
        }
    }
}
