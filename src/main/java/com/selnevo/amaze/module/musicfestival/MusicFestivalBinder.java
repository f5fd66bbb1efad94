/*
 * Attaches debounced click listeners to five views of MusicFestivalActivity's layout, forwarding
 * taps to goFutian, goSearchChopin, goTCH, goMNY and close. None of these views is stored on the
 * activity. The binder keeps each one privately so unbind can remove the listeners and drop the
 * references. Removing the listeners breaks the link from each view to the activity that its
 * listener created by capturing target.
 */
package com.selnevo.amaze.module.musicfestival;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class MusicFestivalBinder<T extends MusicFestivalActivity> implements Unbinder {
  protected T target;

  private View futianView;

  private View chopinView;

  private View tchView;

  private View mnyView;

  private View closeClickView;

  /**
   * Each findRequiredView throws if its id is missing from source. The description names the
   * method that needed the view, so the error points to the handler.
   */
  public MusicFestivalBinder(final T target, Finder finder, Object source) {
    this.target = target;

    futianView = finder.findRequiredView(source, R.id.futian, "method 'goFutian'");
    // The debouncing listener ignores a click that arrives before the main thread runs the
    // re-enable posted after the previous click, so a fast double tap calls goFutian once.
    futianView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.goFutian();
          }
        });
    chopinView = finder.findRequiredView(source, R.id.chopin, "method 'goSearchChopin'");
    chopinView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.goSearchChopin();
          }
        });
    tchView = finder.findRequiredView(source, R.id.tch, "method 'goTCH'");
    tchView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.goTCH();
          }
        });
    mnyView = finder.findRequiredView(source, R.id.mny, "method 'goMNY'");
    mnyView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.goMNY();
          }
        });
    closeClickView = finder.findRequiredView(source, R.id.close, "method 'close'");
    closeClickView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.close();
          }
        });
  }

  @Override
  public void unbind() {
    // Each listener is set to null before its view reference is dropped. This order matters
    // because the private field is the only route this binder has to the view.
    futianView.setOnClickListener(null);
    futianView = null;
    chopinView.setOnClickListener(null);
    chopinView = null;
    tchView.setOnClickListener(null);
    tchView = null;
    mnyView.setOnClickListener(null);
    mnyView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    this.target = null;
  }
}
