/*
 * Sets the viewer activity's main layout and view pager from the required views in source, with no
 * click handlers. unbind clears both fields and the target, and throws IllegalStateException if it
 * is called again.
 */
package com.selnevo.moments_topic.ui;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

public class MultiPhotoViewActivity_ViewBinding<T extends MultiPhotoViewActivity> implements Unbinder {
  protected T target;

  public MultiPhotoViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
