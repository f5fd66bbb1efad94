/*
 * Binds the collections screen's toolbar title, tab strip and pager onto MyCollectionActivity and
 * wires the back arrow to onPreviousNav. The back arrow is looked up once and used twice: as the
 * typed previousNav field and as the click target kept in previousNavView.
 */
package com.selnevo.amaze.module.me;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class MyCollectionActivityBinder<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  private View previousNavView;

  public MyCollectionActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A single required lookup serves both the field and the click binding. castView then checks
    // that the view is an ImageView, so a different widget under this id fails here rather than at
    // first use.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    previousNavView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.main_viewpager, "field 'viewPager'", ViewPager.class);
  }

}
