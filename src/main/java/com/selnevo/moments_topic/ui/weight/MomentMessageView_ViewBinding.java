/*
 * Fills MomentMessageView's two text view fields by id when created and clears them on unbind,
 * holding the target only until then.
 */
package com.selnevo.moments_topic.ui.weight;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

/**
 * MomentMessageView的ButterKnife viewBinding
 */

public class MomentMessageView_ViewBinding<T extends MomentMessageView> implements Unbinder {
    protected T target;

    public MomentMessageView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Throws if the layout lacks the id or the view found is not a TextView.
        target.messageTextView = finder.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
        target.messageDetail = finder.findRequiredViewAsType(source, R.id.messageDetail, "field 'messageDetail'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.messageTextView = null;
            target.messageDetail = null;
            this.target = null;
        }
    }
}
