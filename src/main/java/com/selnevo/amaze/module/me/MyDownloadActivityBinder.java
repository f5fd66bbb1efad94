/*
 * Binds the downloads list and its empty-state layout onto MyDownloadActivity, then clears both
 * fields and the binder's own reference on unbind.
 */
package com.selnevo.amaze.module.me;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class MyDownloadActivityBinder<T extends MyDownloadActivity> implements Unbinder {
  protected T target;

  public MyDownloadActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The empty-state view must be a RelativeLayout; any other widget under this id fails the
    // typed lookup.
    target.noDataView = finder.findRequiredViewAsType(source, R.id.nodata, "field 'noDataView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.recyclerView = null;
    target.noDataView = null;
    this.target = null;
  }

}
