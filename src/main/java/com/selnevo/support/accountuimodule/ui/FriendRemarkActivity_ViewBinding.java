/*
 * Binds a FriendRemarkActivity's views by id. The constructor finds each required view in the
 * source, stores it in the target's field, and wires the two clickable views to the target's
 * handler methods. unbind undoes all of this and can run only once per binding, because it clears
 * target to mark the binding as used.
 */
package com.selnevo.support.accountuimodule.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class FriendRemarkActivity_ViewBinding<T extends FriendRemarkActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-navigation view so unbind can still detach its click listener after the
   * target's own field has been cleared.
   */
  private View view2131427517;

  private View view2131427520;

  public FriendRemarkActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source, and the description string
    // names the field and method in that error, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    view2131427517 = view;
    // DebouncingOnClickListener filters out quick repeat clicks before calling doClick, so a fast
    // double tap calls onPreviousNav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.castView(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    view2131427520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextNavText();
      }
    });
    target.remark = finder.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.nextNavText = null;
    target.remark = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // keep the activity reachable.
    view2131427517.setOnClickListener(null);
    view2131427517 = null;
    view2131427520.setOnClickListener(null);
    view2131427520 = null;

    this.target = null;
  }
}
