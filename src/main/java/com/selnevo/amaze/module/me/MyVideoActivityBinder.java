/*
 * Binds the my-videos screen's list, refresh layout, empty-state view and title onto
 * MyVideoActivity, and routes the back and upload buttons to close and upLoad. The two button
 * views are never written onto the activity. They are held in private fields because unbind needs
 * them to detach the listeners.
 */
package com.selnevo.amaze.module.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class MyVideoActivityBinder<T extends MyVideoActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View uploadView;

  public MyVideoActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // noDataView is taken as a plain View, so any widget type is accepted under this id.
    target.noDataView = finder.findRequiredView(source, R.id.nodata, "field 'noDataView'");
    target.titleView = finder.findRequiredViewAsType(source, R.id.my_video_title, "field 'titleView'", TextView.class);
    backView = finder.findRequiredView(source, R.id.my_video_back, "method 'close'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
    uploadView = finder.findRequiredView(source, R.id.my_video_upload, "method 'upLoad'");
    uploadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.upLoad();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.titleView = null;
    // Removing each listener drops the anonymous class that captures the activity, so the buttons
    // stop referencing it after unbind.
    backView.setOnClickListener(null);
    backView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    this.target = null;
  }

}
