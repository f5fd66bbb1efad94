/*
 * Wires AddFriendRequestActivity's views for ButterKnife. The constructor finds each required view
 * by id and stores it in the activity's fields. It attaches debounced click listeners to the back
 * arrow and the next text, which call onPreviousNav and onNextNavText. unbind reverses this once,
 * nulling the fields and removing both listeners.
 */
package com.selnevo.support.accountuimodule.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class AddFriendRequestActivity_ViewBinding<T extends AddFriendRequestActivity> implements Unbinder {
  protected T target;

  private View previousNavClickView;

  private View nextNavClickView;

  /**
   * Eight views are stored on the target but only two take clicks; message and the switches are
   * plain typed lookups, and the activity adds their listeners itself in initEvents. A missing id
   * makes findRequiredView throw with the description string.
   */
  public AddFriendRequestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.castView(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    nextNavClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextNavText();
      }
    });
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.hidememomentsText = finder.findRequiredViewAsType(source, R.id.hidememomentsText, "field 'hidememomentsText'", TextView.class);
    target.hidememoments = finder.findRequiredViewAsType(source, R.id.hidememoments, "field 'hidememoments'", Switch.class);
    target.hidetamomentsText = finder.findRequiredViewAsType(source, R.id.hidetamomentsText, "field 'hidetamomentsText'", TextView.class);
    target.hidetamoments = finder.findRequiredViewAsType(source, R.id.hidetamoments, "field 'hidetamoments'", Switch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.nextNavText = null;
    target.message = null;
    target.hidememomentsText = null;
    target.hidememoments = null;
    target.hidetamomentsText = null;
    target.hidetamoments = null;

    // The two click views were kept in fields so their listeners can be removed here.
    previousNavClickView.setOnClickListener(null);
    previousNavClickView = null;
    nextNavClickView.setOnClickListener(null);
    nextNavClickView = null;

    this.target = null;
  }
}
