package com.selnevo.amaze.module.me;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.selnevo.amaze.R;

/**
 * Sends taps on the mode1 and mode2 views to the matching target methods. This binder binds no
 * fields, only click handlers.
 */
public class SetStartModeActivityBinder<T extends SetStartModeActivity> implements Unbinder {
  protected T target;

  private View mode1View;

  private View mode2View;

  public SetStartModeActivityBinder(T target, b_2 finder, Object source) {
    this.target = target;

    mode1View = finder.a(source, R.id.mode1, "method 'mode1'");
    mode1View.setOnClickListener(new a_2() {
      @Override
      public void doClick(View view) {
        target.mode1();
      }
    });
    mode2View = finder.a(source, R.id.mode2, "method 'mode2'");
    mode2View.setOnClickListener(new a_2() {
      @Override
      public void doClick(View view) {
        target.mode2();
      }
    });
  }

  @Override
  public void unbind() {
    mode1View.setOnClickListener(null);
    mode1View = null;
    mode2View.setOnClickListener(null);
    mode2View = null;
    this.target = null;
  }

}
