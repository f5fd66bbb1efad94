/*
 * Binds RuleAndTeacherActivity's layout. The constructor assigns the close button, the judge
 * title, icon, name and info views, the main text, the sign-up area, the radio and agree controls
 * and both scroll views to fields of the target. It attaches one debounced listener, which calls
 * close. The close view is also kept privately so unbind can detach its listener after the target
 * fields are nulled. unbind clears every field it set, then the listener, then target.
 */
package com.selnevo.amaze.module.musicfestival;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class RuleAndTeacherBinder<T extends RuleAndTeacherActivity> implements Unbinder {
  protected T target;

  /**
   * Refers to the same object as target.closeView, kept so the listener can still be removed once
   * that target field is null.
   */
  private View closeClickView;

  public RuleAndTeacherBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The lookup fails during construction if the layout has no close view. The listener captures
    // target until unbind removes it.
    target.closeView = finder.findRequiredView(source, R.id.close, "field 'closeView' and method 'close'");
    closeClickView = target.closeView;
    closeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.close();
      }
    });
    // findRequiredViewAsType throws if the view exists but is not of the given class, for example
    // if judgeinfoScroll were not a ScrollView.
    target.titleView = finder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.judgeIcon = finder.findRequiredViewAsType(source, R.id.judgeicon, "field 'judgeIcon'", ImageView.class);
    target.judgeName = finder.findRequiredViewAsType(source, R.id.judgename, "field 'judgeName'", TextView.class);
    target.judgeInfoScrollView = finder.findRequiredViewAsType(source, R.id.judgeinfoScroll, "field 'judgeInfoScrollView'", ScrollView.class);
    target.judgeInfoView = finder.findRequiredViewAsType(source, R.id.judgeinfo, "field 'judgeInfoView'", TextView.class);
    target.mainText = finder.findRequiredViewAsType(source, R.id.myTextView, "field 'mainText'", TextView.class);
    // signupView is an untyped View, so only the presence of signuplay is checked, not its widget
    // class.
    target.signupView = finder.findRequiredView(source, R.id.signuplay, "field 'signupView'");
    target.radioButView = finder.findRequiredViewAsType(source, R.id.radio, "field 'radioButView'", RadioButton.class);
    target.agreeView = finder.findRequiredViewAsType(source, R.id.agree, "field 'agreeView'", Button.class);
    target.radioRuleView = finder.findRequiredViewAsType(source, R.id.radiorule, "field 'radioRuleView'", ImageView.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.myScrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy of target, so the field can be cleared at the end while the nulling
    // below still reaches the activity.
    T target = this.target;
    target.closeView = null;
    target.titleView = null;
    target.judgeIcon = null;
    target.judgeName = null;
    target.judgeInfoScrollView = null;
    target.judgeInfoView = null;
    target.mainText = null;
    target.signupView = null;
    target.radioButView = null;
    target.agreeView = null;
    target.radioRuleView = null;
    target.mScrollView = null;

    // Detached last among the views because closeClickView is the only reference left after
    // target.closeView was nulled.
    closeClickView.setOnClickListener(null);
    closeClickView = null;

    this.target = null;
  }
}
