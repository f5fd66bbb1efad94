/*
 * Wires the upload hint screen's copy and from-phone buttons to the matching UploadHintActivity
 * methods, and removes those listeners on unbind. Unlike the upload screen binding, no views are
 * stored in the activity's fields.
 */
package com.selnevo.amaze.module.upload;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class UploadHintActivityBinding<T extends UploadHintActivity> implements Unbinder {
  protected T target;

  private View copyButton;

  private View fromPhoneButton;

  public UploadHintActivityBinding(final T target, Finder finder, Object source) {
    super();

    this.target = target;

    // Both ids are required, so the finder throws when the layout lacks either of them.
    copyButton = finder.findRequiredView(source, R.id.copy, "method 'copyUrl'");
    copyButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.copyUrl();
      }
    });
    fromPhoneButton = finder.findRequiredView(source, R.id.fromphone, "method 'uploadFromPhone'");
    fromPhoneButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.uploadFromPhone();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is one-shot; calling it again throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    copyButton.setOnClickListener(null);
    copyButton = null;
    fromPhoneButton.setOnClickListener(null);
    fromPhoneButton = null;

    this.target = null;
  }
}
