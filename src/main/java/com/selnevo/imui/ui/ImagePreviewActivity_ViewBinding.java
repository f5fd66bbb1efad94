/*
 * Connects an ImagePreviewActivity's annotated fields to views found through a ButterKnife Finder,
 * and clears them again in unbind. Every lookup is required, so a layout without one of the five
 * views fails during binding. The back arrow and the send text each get a debouncing click
 * listener, which calls onPreviousNav and onNextNavText respectively. Both views are kept in
 * fields so unbind can remove those listeners. unbind nulls the five activity fields and its own
 * target, so a second call throws IllegalStateException.
 */
package com.selnevo.imui.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.imui.R;

public class ImagePreviewActivity_ViewBinding<T extends ImagePreviewActivity> implements Unbinder {
  protected T target;

  private View previousNavView;

  private View nextNavTextView;

  public ImagePreviewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    // The field keeps the activity's spelling tooBarTitle, and the message string names that field
    // for the error raised if the view is missing.
    target.tooBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'tooBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.castView(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    nextNavTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextNavText();
      }
    });
    target.isOri = finder.findRequiredViewAsType(source, R.id.isOri, "field 'isOri'", CheckBox.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.tooBarTitle = null;
    target.nextNavText = null;
    target.isOri = null;
    target.imageView = null;

    previousNavView.setOnClickListener(null);
    previousNavView = null;
    nextNavTextView.setOnClickListener(null);
    nextNavTextView = null;

    this.target = null;
  }
}
