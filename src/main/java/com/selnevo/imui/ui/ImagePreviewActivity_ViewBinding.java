package com.selnevo.imui.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.selnevo.imui.R;

/**
 * Binds the five views of ImagePreviewActivity and wires the back and send clicks to their
 * methods.
 */
public class ImagePreviewActivity_ViewBinding<T extends ImagePreviewActivity> implements Unbinder {
  protected T target;

  private View previousNavView;

  /**
   * Kept along with previousNavView so unbind() can detach both click listeners after the fields
   * are cleared.
   */
  private View nextNavTextView;

  public ImagePreviewActivity_ViewBinding(final T target, b_2 finder, Object source) {
    this.target = target;

    View view;
    view = finder.a(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.a(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.tooBarTitle = finder.b(source, R.id.toolBar_title, "field 'tooBarTitle'", TextView.class);
    view = finder.a(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.a(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    nextNavTextView = view;
    // A click on the send text forwards to onNextNavText(), which sets the result and closes the
    // activity.
    view.setOnClickListener(new a_2() {
      @Override
      public void doClick(View p0) {
        target.onNextNavText();
      }
    });
    target.isOri = finder.b(source, R.id.isOri, "field 'isOri'", CheckBox.class);
    target.imageView = finder.b(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() is rejected, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's hold on its views once unbound.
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
