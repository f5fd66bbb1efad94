/*
 * Finds the picker activity's back arrow, title and done text, stores each cast view in the
 * activity's field and sends its clicks through a debouncing listener to the matching handler.
 * Each clicked view is also kept here so that unbind can remove its listener. unbind nulls the
 * activity's three fields, the listeners and the kept views, then the target. A second call throws
 * IllegalStateException because the cleared target marks the bindings as gone.
 */
package com.selnevo.moments_topic.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

public class MultiPhotoPickerActivity_ViewBinding<T extends MultiPhotoPickerActivity> implements Unbinder {
  protected T target;

  private View previousNavView;

  private View toolBarTitleView;

  private View nextNavTextView;

  public MultiPhotoPickerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names the field and the method that need this view, and the finder uses it
    // in its error message.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousNav();
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle' and method 'onToolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    toolBarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolBarTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.castView(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    nextNavTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextNavText();
      }
    });
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.nextNavText = null;

    // Removing the listeners drops the anonymous classes' hold on target, which they capture
    // through the final constructor parameter.
    previousNavView.setOnClickListener(null);
    previousNavView = null;
    toolBarTitleView.setOnClickListener(null);
    toolBarTitleView = null;
    nextNavTextView.setOnClickListener(null);
    nextNavTextView = null;

    this.target = null;
  }
}
