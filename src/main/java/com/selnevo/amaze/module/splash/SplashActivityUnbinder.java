/*
 * Binds SplashActivity's start picture and skip button from a view source and wires the skip
 * button's debounced click to ingoreAD. unbind reverses this: it nulls the activity's fields,
 * removes the listener and drops the target reference.
 */
package com.selnevo.amaze.module.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class SplashActivityUnbinder<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View ignoreAdView;

  public SplashActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.startPicture = finder.findRequiredViewAsType(source, R.id.start_pic, "field 'startPicture'", SimpleDraweeView.class);
    View view = finder.findRequiredView(source, R.id.ignore_ad, "field 'ignoreAd' and method 'ingoreAD'");
    target.ignoreAd = finder.castView(view, R.id.ignore_ad, "field 'ignoreAd'", TextView.class);
    ignoreAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ingoreAD();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.startPicture = null;
    target.ignoreAd = null;

    // Removing the click listener means the view no longer reaches the activity through it.
    ignoreAdView.setOnClickListener(null);
    ignoreAdView = null;

    this.target = null;
  }
}
