/*
 * Binds MyFriendActivity's back arrow, title and add-friend icon by id, and routes taps on the two
 * icons through debounced listeners to onPreviousNav and onNextNav. unbind nulls those fields,
 * detaches both listeners and then clears target, so a second call throws IllegalStateException.
 */
package com.selnevo.support.accountuimodule.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class MyFriendActivity_ViewBinding<T extends MyFriendActivity> implements Unbinder {
  protected T target;

  private View view2131427517;

  /**
   * Held only so unbind can remove the next_nav listener after the target's nextNav field has been
   * nulled.
   */
  private View view2131427521;

  public MyFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    view2131427517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    // One lookup serves as both the nextNav field and the click source; if the view has another
    // type, castView fails with an error that names the field.
    view = finder.findRequiredView(source, R.id.next_nav, "field 'nextNav' and method 'onNextNav'");
    target.nextNav = finder.castView(view, R.id.next_nav, "field 'nextNav'", ImageView.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextNav();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.nextNav = null;

    view2131427517.setOnClickListener(null);
    view2131427517 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;

    this.target = null;
  }
}
