/*
 * Wires a ChangeCoverActivity to its layout. The constructor looks up required views by id, stores
 * them in the activity's fields, and attaches debounced click handlers to two views that forward
 * to activity methods. unbind reverses both steps and may run only once per instance.
 */
package com.selnevo.amaze.module.upload;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class ChangeCoverUnbinder<T extends ChangeCoverActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener, since the activity holds no field for this view.
   */
  private View randomCoverView;

  private View uploadCoverView;

  public ChangeCoverUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails here, and the
    // quoted text names the field or method in the error.
    target.cover = finder.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.frame1 = finder.findRequiredViewAsType(source, R.id.frame1, "field 'frame1'", ImageView.class);
    target.frame2 = finder.findRequiredViewAsType(source, R.id.frame2, "field 'frame2'", ImageView.class);
    target.frame3 = finder.findRequiredViewAsType(source, R.id.frame3, "field 'frame3'", ImageView.class);
    target.frame4 = finder.findRequiredViewAsType(source, R.id.frame4, "field 'frame4'", ImageView.class);
    target.check1 = finder.findRequiredView(source, R.id.selected1, "field 'check1'");
    target.check2 = finder.findRequiredView(source, R.id.selected2, "field 'check2'");
    target.check3 = finder.findRequiredView(source, R.id.selected3, "field 'check3'");
    target.check4 = finder.findRequiredView(source, R.id.selected4, "field 'check4'");
    view = finder.findRequiredView(source, R.id.randomcover, "method 'randomCover'");
    randomCoverView = view;
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled, so rapid taps call randomCover once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.randomCover();
      }
    });
    view = finder.findRequiredView(source, R.id.uploadcover, "method 'selectCoverFromLocal'");
    uploadCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectCoverFromLocal();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared as the last step, which is what makes a second call land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.frame1 = null;
    target.frame2 = null;
    target.frame3 = null;
    target.frame4 = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.check4 = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views stop
    // reaching the activity.
    randomCoverView.setOnClickListener(null);
    randomCoverView = null;
    uploadCoverView.setOnClickListener(null);
    uploadCoverView = null;

    this.target = null;
  }

}
