/*
 * Wires the topic strip's recycler and 'all topics' label to its fields and routes taps on the
 * label to onAllTopic; unbind undoes each of these steps.
 */
package com.selnevo.moments_topic.ui.weight;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

public class MomentTopicSlideView_ViewBinding<T extends MomentTopicSlideView> implements Unbinder {
  protected T target;

  private View allTopicView;

  public MomentTopicSlideView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
    // The view is fetched once without a type so the same object can be cast into the field and
    // also kept for removing the listener on unbind.
    view = finder.findRequiredView(source, R.id.allTopic, "field 'allTopic' and method 'onAllTopic'");
    target.allTopic = finder.castView(view, R.id.allTopic, "field 'allTopic'", TextView.class);
    allTopicView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the previous one has
    // been handled, so a quick double tap calls onAllTopic once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllTopic();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainRecyclerView = null;
    target.allTopic = null;

    // Removing the listener stops later taps from calling into a target that has been unbound.
    allTopicView.setOnClickListener(null);
    allTopicView = null;

    this.target = null;
  }
}
