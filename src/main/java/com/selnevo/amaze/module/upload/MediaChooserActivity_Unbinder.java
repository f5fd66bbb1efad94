/*
 * Sets MediaChooserActivity's gridView from the gridview view during construction and nulls it
 * again in unbind.
 */
package com.selnevo.amaze.module.upload;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds the media grid of MediaChooserActivity.
 */
public class MediaChooserActivity_Unbinder<T extends MediaChooserActivity> implements Unbinder {
  protected T target;

  public MediaChooserActivity_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.gridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    // target is read with no null check, so unbind is meant to be called once per binding.
    T target = this.target;
    target.gridView = null;
    this.target = null;
  }
}
