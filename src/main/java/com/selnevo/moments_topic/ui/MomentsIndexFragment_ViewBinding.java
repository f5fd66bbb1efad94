/*
 * Sets up the fragment's tab layout, view pager and add-moment image from views found in source.
 * Clicks on the add-moment view and the toolbar add-user view go to the fragment's two handlers
 * through debouncing listeners. Both clicked views are kept in fields so that unbind can detach
 * their listeners. unbind then clears the fragment's fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.selnevo.moments_topic.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

public class MomentsIndexFragment_ViewBinding<T extends MomentsIndexFragment> implements Unbinder {
  protected T target;

  private View addMomentClickView;

  private View toolBarAddUserView;

  public MomentsIndexFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    // One lookup serves two uses: the same view is cast to ImageView for the addmoment field and
    // also gets the click listener.
    view = finder.findRequiredView(source, R.id.addmoment, "field 'addmoment' and method 'onAddMoment'");
    target.addmoment = finder.castView(view, R.id.addmoment, "field 'addmoment'", ImageView.class);
    addMomentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMoment();
      }
    });
    // Only a click listener is wired for this view; the fragment gets no field for it.
    view = finder.findRequiredView(source, R.id.toolBar_adduser, "method 'onToolBarAddMoment'");
    toolBarAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolBarAddMoment();
      }
    });
  }

  public void unbind() {
    T target = this.target;
    // The target being null marks that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.addmoment = null;

    addMomentClickView.setOnClickListener(null);
    addMomentClickView = null;
    toolBarAddUserView.setOnClickListener(null);
    toolBarAddUserView = null;

    this.target = null;
  }
}
