/*
 * Looks up sixteen required views in the given source and stores each in a field of
 * ProcessVideoActivity. Views are typed where the field needs a specific class, such as the
 * CustomHorizontalScrollView. One more view gets a debounced click handler that calls the
 * activity's next method. unbind nulls those fields, detaches that listener and clears the target
 * reference.
 */
package com.selnevo.amaze.module.upload;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;
import com.selnevo.amaze.widgets.CustomHorizontalScrollView;

public class ProcessVideoUnbinder<T extends ProcessVideoActivity> implements Unbinder {
  protected T target;

  /**
   * This is the only clickable view. It is kept here because the activity has no field for it and
   * unbind needs it to remove the listener.
   */
  private View nextButtonView;

  public ProcessVideoUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing view, or one of a different class, fails at this lookup, and the quoted text names
    // the field in the message.
    target.frameContainer = finder.findRequiredViewAsType(source, R.id.framecontainer, "field 'frameContainer'", LinearLayout.class);
    target.coverImage = finder.findRequiredViewAsType(source, R.id.cover, "field 'coverImage'", ImageView.class);
    // These plain View lookups accept any view class, so no cast is involved.
    target.startThumbView = finder.findRequiredView(source, R.id.startposition, "field 'startThumbView'");
    target.endThumbView = finder.findRequiredView(source, R.id.endposition, "field 'endThumbView'");
    target.startMask = finder.findRequiredView(source, R.id.startmask, "field 'startMask'");
    target.endMask = finder.findRequiredView(source, R.id.endmask, "field 'endMask'");
    target.startTimeText = finder.findRequiredViewAsType(source, R.id.start, "field 'startTimeText'", TextView.class);
    target.endTimeText = finder.findRequiredViewAsType(source, R.id.end, "field 'endTimeText'", TextView.class);
    target.durationText = finder.findRequiredViewAsType(source, R.id.time, "field 'durationText'", TextView.class);
    target.playButton = finder.findRequiredViewAsType(source, R.id.playbutton, "field 'playButton'", ImageButton.class);
    target.pauseButton = finder.findRequiredViewAsType(source, R.id.pausebutton, "field 'pauseButton'", ImageButton.class);
    target.videoView = finder.findRequiredViewAsType(source, R.id.videoholder, "field 'videoView'", ViewGroup.class);
    target.processView = finder.findRequiredView(source, R.id.process, "field 'processView'");
    target.infoView = finder.findRequiredViewAsType(source, R.id.info, "field 'infoView'", TextView.class);
    target.progressView = finder.findRequiredView(source, R.id.progress, "field 'progressView'");
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", CustomHorizontalScrollView.class);
    view = finder.findRequiredView(source, R.id.nextbutton, "method 'next'");
    nextButtonView = view;
    // Extra taps that arrive while a click is still being debounced do not call next again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Every field set in the constructor is nulled here, so a field added there also needs a line
    // here or the activity keeps that view.
    target.frameContainer = null;
    target.coverImage = null;
    target.startThumbView = null;
    target.endThumbView = null;
    target.startMask = null;
    target.endMask = null;
    target.startTimeText = null;
    target.endTimeText = null;
    target.durationText = null;
    target.playButton = null;
    target.pauseButton = null;
    target.videoView = null;
    target.processView = null;
    target.infoView = null;
    target.progressView = null;
    target.scrollView = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }

}
