/*
 * Fills the view fields of a VideoListItemView from a layout source and links the full screen
 * button to the view's fullScreen method. unbind undoes all of it. The constructor performs the
 * binding, so an instance exists only for a bound target. unbind clears every field the
 * constructor set, detaches the click listener and drops its own references.
 */
package com.selnevo.amaze.module.index.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Binds the views and the full screen click handler of a VideoListItemView.
 */
public class VideoListItemUnbinder<T extends VideoListItemView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View fullScreenView;

  public VideoListItemUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required: Butterknife's Finder fails the bind with the quoted description
    // when the id is missing, and the AsType variants also check the view's class.
    view = finder.findRequiredView(source, R.id.controlbar, "field 'controlBar'");
    target.controlBar = view;
    view = finder.findRequiredView(source, R.id.videoview, "field 'videoView'");
    target.videoView = view;
    target.playButton = finder.findRequiredViewAsType(source, R.id.playvideo, "field 'playButton'",
        ImageButton.class);
    target.coverView = finder.findRequiredViewAsType(source, R.id.cover, "field 'coverView'",
        SimpleDraweeView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.timebar, "field 'progressBar'", SeekBar.class);
    target.shownTime = finder.findRequiredViewAsType(source, R.id.showntime, "field 'shownTime'", TextView.class);
    target.videoTime = finder.findRequiredViewAsType(source, R.id.videotime, "field 'videoTime'", TextView.class);
    target.pauseButton = finder.findRequiredViewAsType(source, R.id.btnstop, "field 'pauseButton'",
        ImageButton.class);
    target.resumeButton = finder.findRequiredViewAsType(source, R.id.btnresume, "field 'resumeButton'",
        ImageButton.class);
    view = finder.findRequiredView(source, R.id.btnfullscreen, "method 'fullScreen'");
    fullScreenView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // burst of taps calls fullScreen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fullScreen();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.controlBar = null;
    target.videoView = null;
    target.playButton = null;
    target.coverView = null;
    target.progressBar = null;
    target.shownTime = null;
    target.videoTime = null;
    target.pauseButton = null;
    target.resumeButton = null;
    // The listener is detached before the reference is dropped, so the button can no longer call
    // into the released target.
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    this.target = null;
  }

}
