/*
 * Butter Knife binding: the constructor finds view_pager in source and stores it as the activity's
 * viewPager, throwing if the view is missing or is not a ViewPager.
 */
package com.selnevo.support.momentsmodule.multiphotopicker;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;

/**
 * Binds the viewer's pager; there are no click handlers, so unbind just clears the field.
 */
public class MultiPhotoViewActivity_ViewBinding<T extends MultiPhotoViewActivity> implements Unbinder {
  protected T target;

  public MultiPhotoViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
