/*
 * Wires GuideLayoutView's fields and click handler through a ButterKnife Finder and undoes that on
 * unbind(). The constructor fills tab_name and imageview and routes clicks on the main layout to
 * onMainLayout(). unbind() nulls those fields and removes the click listener, so the view tree no
 * longer holds the target.
 */
package com.selnevo.amaze.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class GuideLayoutViewUnbinder<T extends GuideLayoutView> implements Unbinder {
  protected T target;

  private View mainLayout;

  public GuideLayoutViewUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.tab_name = finder.findRequiredViewAsType(source, R.id.tab_name, "field 'tab_name'", TextView.class);
    target.imageview = finder.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.mainLayout, "method 'onMainLayout'");
    mainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMainLayout();
      }
    });
  }

  @Override
  public void unbind() {
    // The null checks make a second unbind() do nothing.
    if (target != null) {
      target.tab_name = null;
      target.imageview = null;
      target = null;
    }
    if (mainLayout != null) {
      mainLayout.setOnClickListener(null);
      mainLayout = null;
    }
  }

}
