/*
 * Binds the upload screen's views and button actions to an UploadActivity and undoes that binding
 * later. The constructor looks up each required view in the source and writes it into the
 * activity's fields, then wires the complete and cancel buttons to the activity's methods. unbind
 * clears those fields and listeners, so the activity must not touch the bound views afterwards.
 */
package com.selnevo.amaze.module.upload;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.selnevo.amaze.R;

public class UploadActivityBinding<T extends UploadActivity> implements Unbinder {
  protected T target;

  private View completeButton;

  private View cancelButton;

  /**
   * The finder throws if any required id is missing or of the wrong type, so the layout must hold
   * every id listed here.
   */
  public UploadActivityBinding(final T target, Finder finder, Object source) {
    super();

    this.target = target;

    target.progressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", DonutProgress.class);
    target.percentView = finder.findRequiredViewAsType(source, R.id.percent, "field 'percentView'", TextView.class);
    target.finishTimeView = finder.findRequiredViewAsType(source, R.id.finishtime, "field 'finishTimeView'", TextView.class);
    target.uploadingView = finder.findRequiredView(source, R.id.uploading, "field 'uploadingView'");
    target.completeView = finder.findRequiredView(source, R.id.complete, "field 'completeView'");
    target.videoTitle = finder.findRequiredViewAsType(source, R.id.videotitle, "field 'videoTitle'", TextView.class);
    // The two buttons are kept in fields only so unbind can remove their listeners. The debouncing
    // listener ignores rapid repeated taps.
    completeButton = finder.findRequiredView(source, R.id.completebutton, "method 'complete'");
    completeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.complete();
      }
    });
    cancelButton = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.percentView = null;
    target.finishTimeView = null;
    target.uploadingView = null;
    target.completeView = null;
    target.videoTitle = null;

    // Removing the listeners drops the anonymous classes' references to the target, so the views
    // no longer keep the activity reachable.
    completeButton.setOnClickListener(null);
    completeButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;

    this.target = null;
  }
}
