/*
 * Routes clicks on the two start-mode views to mode1 and mode2 on SetStartModeActivity. Nothing is
 * written onto the activity; the views are kept only so unbind can remove their listeners.
 */
package com.selnevo.amaze.module.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class SetStartModeActivityBinder<T extends SetStartModeActivity> implements Unbinder {
  protected T target;

  private View mode1View;

  private View mode2View;

  public SetStartModeActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    mode1View = finder.findRequiredView(source, R.id.mode1, "method 'mode1'");
    mode1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.mode1();
      }
    });
    mode2View = finder.findRequiredView(source, R.id.mode2, "method 'mode2'");
    mode2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.mode2();
      }
    });
  }

  @Override
  public void unbind() {
    // Each listener is detached before its reference is dropped, because once the field is null
    // the view could no longer be reached to clear it.
    mode1View.setOnClickListener(null);
    mode1View = null;
    mode2View.setOnClickListener(null);
    mode2View = null;
    this.target = null;
  }

}
