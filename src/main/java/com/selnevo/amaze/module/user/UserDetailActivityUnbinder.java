/*
 * Wires UserDetailActivity's views from source and routes four clicks to it: the three tab buttons
 * call onButton1, onButton2 and onButton3, and previousNav calls onPreviousNav. The constructor
 * stores each view on the target and keeps the four clickable ones in its own fields as well.
 * unbind nulls every target field, detaches the four listeners through those fields and drops the
 * target. It throws if called a second time.
 */
package com.selnevo.amaze.module.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;
import com.selnevo.amaze.module.user.viewholder.UserHeaderView;

/**
 * Binds UserDetailActivity's header, tab bar with its three tabs (uploads, following, fans) and
 * navigation; the three tab buttons select their tab and the previous-nav button closes the
 * screen.
 */
public class UserDetailActivityUnbinder<T extends UserDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can take the listener off this view after the target's previousNav field
   * has been nulled.
   */
  private View onPreviousNavView;

  /**
   * The three tab button views are kept here as well as in the target's fields because unbind
   * nulls the target fields before it detaches their listeners.
   */
  private View onButton1View;

  private View onButton2View;

  private View onButton3View;

  public UserDetailActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for every clickable view. Each is found, stored on the target,
    // remembered in a binder field and given its listener before the next lookup overwrites the
    // local.
    View view;
    view = finder.findRequiredView(source, R.id.button1, "field 'uploadBottomLayout' and method 'onButton1'");
    target.uploadBottomLayout = view;
    onButton1View = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // runs onButton1 once. target is final so this inner class can call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton1();
      }
    });
    view = finder.findRequiredView(source, R.id.button2, "field 'followBottomLayout' and method 'onButton2'");
    target.followBottomLayout = view;
    onButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton2();
      }
    });
    view = finder.findRequiredView(source, R.id.button3, "field 'fansBottomLayout' and method 'onButton3'");
    target.fansBottomLayout = view;
    onButton3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButton3();
      }
    });
    // The three titles, tabbar and fragment are bound as plain Views. The layouts, header,
    // counters, nav images and toolbar title are checked against their types and make the
    // constructor throw on a mismatch.
    target.uploadTitle = finder.findRequiredView(source, R.id.text1, "field 'uploadTitle'");
    target.followTitle = finder.findRequiredView(source, R.id.text2, "field 'followTitle'");
    target.fansTitle = finder.findRequiredView(source, R.id.text3, "field 'fansTitle'");
    target.uploadLayout = finder.findRequiredViewAsType(source, R.id.upload_layout, "field 'uploadLayout'", LinearLayout.class);
    target.followLayout = finder.findRequiredViewAsType(source, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    target.fansLayout = finder.findRequiredViewAsType(source, R.id.fans_layout, "field 'fansLayout'", LinearLayout.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", UserHeaderView.class);
    target.uploadNum = finder.findRequiredViewAsType(source, R.id.upload_number, "field 'uploadNum'", TextView.class);
    target.followNum = finder.findRequiredViewAsType(source, R.id.follow_number, "field 'followNum'", TextView.class);
    target.fansNum = finder.findRequiredViewAsType(source, R.id.fans_number, "field 'fansNum'", TextView.class);
    target.tabbar = finder.findRequiredView(source, R.id.tabbar, "field 'tabbar'");
    target.fragment = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
    view = finder.findRequiredView(source, R.id.previousNav, "field 'previousNav' and method 'onPreviousNav'");
    // previousNav is looked up once as a View for the listener and then cast to ImageView for the
    // field, so both refer to the same view.
    target.previousNav = finder.castView(view, R.id.previousNav, "field 'previousNav'", ImageView.class);
    onPreviousNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.nextNav = finder.findRequiredViewAsType(source, R.id.nextNav, "field 'nextNav'", ImageView.class);
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.activity_main, "field 'mainLayout'", RelativeLayout.class);
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.uploadBottomLayout = null;
    target.followBottomLayout = null;
    target.fansBottomLayout = null;
    target.uploadTitle = null;
    target.followTitle = null;
    target.fansTitle = null;
    target.uploadLayout = null;
    target.followLayout = null;
    target.fansLayout = null;
    target.header = null;
    target.uploadNum = null;
    target.followNum = null;
    target.fansNum = null;
    target.tabbar = null;
    target.fragment = null;
    target.previousNav = null;
    target.nextNav = null;
    target.mainLayout = null;
    target.toolBarTitle = null;

    // Removing the listeners stops a late click from calling into the activity after unbind. The
    // check at the top guarantees these fields are still set, because this only runs on the first
    // unbind.
    onButton1View.setOnClickListener(null);
    onButton1View = null;
    onButton2View.setOnClickListener(null);
    onButton2View = null;
    onButton3View.setOnClickListener(null);
    onButton3View = null;
    onPreviousNavView.setOnClickListener(null);
    onPreviousNavView = null;

    this.target = null;
  }
}
