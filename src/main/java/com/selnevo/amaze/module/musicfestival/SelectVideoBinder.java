/*
 * Binds SelectVideoActivity's three tap targets. The close button is stored on the target as a
 * Button and calls close. The selectvideo and newvideo views are kept only here and call
 * selectExistVideo and recordVideo. unbind nulls the one target field, detaches all three
 * listeners and clears target; a second call throws IllegalStateException.
 */
package com.selnevo.amaze.module.musicfestival;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class SelectVideoBinder<T extends SelectVideoActivity> implements Unbinder {
  protected T target;

  private View closeClickView;

  private View selectVideoView;

  private View newVideoView;

  public SelectVideoBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view is found untyped and then cast, so it serves as both the Button field and the
    // listener source. castView throws if the view is not a Button.
    view = finder.findRequiredView(source, R.id.close, "field 'closeView' and method 'close'");
    target.closeView = finder.castView(view, R.id.close, "field 'closeView'", Button.class);
    closeClickView = view;
    closeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
    // Only the method is bound for this view, so the activity holds no field for it and this
    // binder's copy is the only reference.
    selectVideoView = finder.findRequiredView(source, R.id.selectvideo, "method 'selectExistVideo'");
    selectVideoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectExistVideo();
      }
    });
    newVideoView = finder.findRequiredView(source, R.id.newvideo, "method 'recordVideo'");
    newVideoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.recordVideo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end, so this check rejects a second unbind before any listener
    // field, by then null, is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.closeView = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
    selectVideoView.setOnClickListener(null);
    selectVideoView = null;
    newVideoView.setOnClickListener(null);
    newVideoView = null;

    this.target = null;
  }
}
