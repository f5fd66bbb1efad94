/*
 * Connects an upload-progress screen to its layout through ButterKnife. The constructor looks up
 * each required view with the Finder and stores it in the target activity's fields. It also
 * attaches debounced click listeners that forward to the activity's complete() and cancel().
 * unbind() reverses all of this: it nulls the activity's fields, detaches both listeners and drops
 * the target, so it works only once per binding.
 */
package com.selnevo.amaze.module.webview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.selnevo.amaze.R;

public class DoUploadActivityBinding<T extends DoUploadActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the listener from the complete button, because the activity
   * has no field for that view.
   */
  private View completeButtonView;

  private View cancelButtonView;

  public DoUploadActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", DonutProgress.class);
    target.percentView = finder.findRequiredViewAsType(source, R.id.percent, "field 'percentView'", TextView.class);
    target.finishTimeView = finder.findRequiredViewAsType(source, R.id.finishtime, "field 'finishTimeView'", TextView.class);
    target.uploadingView = finder.findRequiredView(source, R.id.uploading, "field 'uploadingView'");
    target.completeView = finder.findRequiredView(source, R.id.complete, "field 'completeView'");
    target.videoTitle = finder.findRequiredViewAsType(source, R.id.videotitle, "field 'videoTitle'", TextView.class);
    target.willView = finder.findRequiredViewAsType(source, R.id.will_diao, "field 'willView'", TextView.class);
    // Finder puts the description string into the exception it raises when the view is missing
    // from the layout, which names the method the view was needed for.
    view = finder.findRequiredView(source, R.id.completebutton, "method 'complete'");
    completeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.complete();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.percentView = null;
    target.finishTimeView = null;
    target.uploadingView = null;
    target.completeView = null;
    target.videoTitle = null;
    target.willView = null;

    // The anonymous listeners capture target, so they are cleared before the view references are
    // dropped; otherwise the views would still keep the activity reachable.
    completeButtonView.setOnClickListener(null);
    completeButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    this.target = null;
  }

}
