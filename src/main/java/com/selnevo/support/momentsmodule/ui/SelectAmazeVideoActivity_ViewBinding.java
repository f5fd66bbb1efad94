/*
 * Finds the back arrow, title, tab layout and pager of SelectAmazeVideoActivity by id and stores
 * them in its fields. Only the back arrow gets a click listener, which calls onPreviousNav. unbind
 * nulls the fields, detaches that listener and clears the target, and throws if it is called a
 * second time.
 */
package com.selnevo.support.momentsmodule.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;

public class SelectAmazeVideoActivity_ViewBinding<T extends SelectAmazeVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back arrow's click listener.
   */
  private View previousNavView;

  public SelectAmazeVideoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    // The debouncing listener turns a fast double tap into a single onPreviousNav call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    previousNavView.setOnClickListener(null);
    previousNavView = null;

    this.target = null;
  }
}
