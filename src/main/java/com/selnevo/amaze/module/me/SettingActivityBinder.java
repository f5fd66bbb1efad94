/*
 * Binds the settings screen onto SettingActivity: the cache size label, three playback switches,
 * account rows, start-mode icons and phone and email info, plus click routing for twelve actions.
 * Four rows are both stored on the activity and clickable, so the same View goes into a target
 * field and into a private field here. Unbind nulls the activity fields first and then detaches
 * every listener through the private copies. A second unbind throws because the target is already
 * null.
 */
package com.selnevo.amaze.module.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class SettingActivityBinder<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Click targets held by the binder alone, one per bound action. The first four alias views that
   * are also stored on the activity; the rest are found only for their listener.
   */
  private View pushSettingClickView, bindPhoneClickView, bindMailClickView, changePasswordClickView, startMode1View, startMode2View, startMode3View, logoutView, updateView, aboutView, feedbackView, clearCacheView;

  public SettingActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.cacheSizeText = finder.findRequiredViewAsType(source, R.id.cachesize, "field 'cacheSizeText'", TextView.class);
    // The three playback switches are type-checked as Switch, so a layout with another widget
    // under autoplay, autoplaywifi or autoplay_background fails here.
    target.autoPlaySwitch = finder.findRequiredViewAsType(source, R.id.autoplay, "field 'autoPlaySwitch'", Switch.class);
    target.autoPlayWifiSwitch = finder.findRequiredViewAsType(source, R.id.autoplaywifi, "field 'autoPlayWifiSwitch'", Switch.class);
    target.playBackgroundSwitch = finder.findRequiredViewAsType(source, R.id.autoplay_background, "field 'playBackgroundSwitch'", Switch.class);
    // The description names both the field and the method, so a missing pushsetting id reports
    // both uses in the error.
    target.pushSettingView = finder.findRequiredView(source, R.id.pushsetting, "field 'pushSettingView' and method 'goPushSetting'");
    // The click copy aliases the activity field, which lets unbind remove the listener after the
    // field has been nulled.
    pushSettingClickView = target.pushSettingView;
    pushSettingClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goPushSetting();
      }
    });
    target.bindPhoneView = finder.findRequiredView(source, R.id.phone, "field 'bindPhoneView' and method 'bindPhone'");
    bindPhoneClickView = target.bindPhoneView;
    bindPhoneClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.bindPhone();
      }
    });
    target.bindMailView = finder.findRequiredView(source, R.id.email, "field 'bindMailView' and method 'bindEmail'");
    bindMailClickView = target.bindMailView;
    bindMailClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.bindEmail();
      }
    });
    target.changePasswordView = finder.findRequiredView(source, R.id.changepwd, "field 'changePasswordView' and method 'goChangePassword'");
    changePasswordClickView = target.changePasswordView;
    changePasswordClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goChangePassword();
      }
    });
    // logoutButtonView under logoutbutton is only stored. Logout clicks come from the separate
    // logout id bound further down.
    target.logoutButtonView = finder.findRequiredView(source, R.id.logoutbutton, "field 'logoutButtonView'");
    // The icons under mode1, mode2 and mode3 are stored as ImageView with no listener. Start-mode
    // clicks are taken from the startmode1 to startmode3 views instead.
    target.mode1View = finder.findRequiredViewAsType(source, R.id.mode1, "field 'mode1View'", ImageView.class);
    target.mode2View = finder.findRequiredViewAsType(source, R.id.mode2, "field 'mode2View'", ImageView.class);
    target.mode3View = finder.findRequiredViewAsType(source, R.id.mode3, "field 'mode3View'", ImageView.class);
    target.numInfo = finder.findRequiredViewAsType(source, R.id.num_info, "field 'numInfo'", LinearLayout.class);
    target.bindPhoneInfo = finder.findRequiredViewAsType(source, R.id.bindphone_info, "field 'bindPhoneInfo'", TextView.class);
    target.bindEmailInfo = finder.findRequiredViewAsType(source, R.id.bindemail_info, "field 'bindEmailInfo'", TextView.class);
    // Each start-mode view calls its own target method with no argument, so startmode2 reaches
    // setStartMode2, and so on.
    startMode1View = finder.findRequiredView(source, R.id.startmode1, "method 'setStartMode1'");
    startMode1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setStartMode1();
      }
    });
    startMode2View = finder.findRequiredView(source, R.id.startmode2, "method 'setStartMode2'");
    startMode2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setStartMode2();
      }
    });
    startMode3View = finder.findRequiredView(source, R.id.startmode3, "method 'setStartMode3'");
    startMode3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setStartMode3();
      }
    });
    // The remaining action rows are found only for their click handler and are never written to
    // the activity.
    logoutView = finder.findRequiredView(source, R.id.logout, "method 'logout'");
    logoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.logout();
      }
    });
    updateView = finder.findRequiredView(source, R.id.update, "method 'checkUpdate'");
    updateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.checkUpdate();
      }
    });
    aboutView = finder.findRequiredView(source, R.id.about, "method 'goAbout'");
    aboutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goAbout();
      }
    });
    feedbackView = finder.findRequiredView(source, R.id.feedback, "method 'goFeedback'");
    feedbackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goFeedback();
      }
    });
    clearCacheView = finder.findRequiredView(source, R.id.clearcache, "method 'clearCache'");
    clearCacheView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clearCache();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeat call reaches this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields can be cleared before the listeners, because the listeners are reached
    // through the binder's private copies and not through these fields.
    target.cacheSizeText = null;
    target.autoPlaySwitch = null;
    target.autoPlayWifiSwitch = null;
    target.playBackgroundSwitch = null;
    target.pushSettingView = null;
    target.bindPhoneView = null;
    target.bindMailView = null;
    target.changePasswordView = null;
    target.logoutButtonView = null;
    target.mode1View = null;
    target.mode2View = null;
    target.mode3View = null;
    target.numInfo = null;
    target.bindPhoneInfo = null;
    target.bindEmailInfo = null;

    // Detaching each listener drops the anonymous class that captures the activity, so the
    // clickable views stop referencing it.
    pushSettingClickView.setOnClickListener(null);
    pushSettingClickView = null;
    bindPhoneClickView.setOnClickListener(null);
    bindPhoneClickView = null;
    bindMailClickView.setOnClickListener(null);
    bindMailClickView = null;
    changePasswordClickView.setOnClickListener(null);
    changePasswordClickView = null;
    startMode1View.setOnClickListener(null);
    startMode1View = null;
    startMode2View.setOnClickListener(null);
    startMode2View = null;
    startMode3View.setOnClickListener(null);
    startMode3View = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;

    // Nulling target last arms the guard at the top for any later call.
    this.target = null;
  }

}
