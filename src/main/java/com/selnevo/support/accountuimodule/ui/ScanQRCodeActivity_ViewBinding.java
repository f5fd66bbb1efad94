/*
 * Looks up the scanner screen's views by id, stores them in the activity's fields and hooks the
 * back, album and my-code views to their click methods. unbind reverses this: it nulls every
 * field, detaches the three click listeners and drops the target, so a second unbind throws. The
 * three clickable views are also kept in this class, since the activity's own fields are nulled
 * before the listeners are removed.
 */
package com.selnevo.support.accountuimodule.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.selnevo.support.accountuimodule.R;

public class ScanQRCodeActivity_ViewBinding<T extends ScanQRCodeActivity> implements Unbinder {
  /**
   * Null after unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  private View viewPreviousNav;

  private View viewNextNavText;

  private View viewMyqrcode;

  public ScanQRCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    viewPreviousNav = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap runs onPreviousNav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousNav();
      }
    });
    // findRequiredViewAsType both requires and casts the view, and is used for views that have no
    // click method.
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.castView(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    viewNextNavText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextNavText();
      }
    });
    target.qrCodeReaderView = finder.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'qrCodeReaderView'", QRCodeReaderView.class);
    view = finder.findRequiredView(source, R.id.myqrcode, "field 'myqrcode' and method 'myQRCode'");
    target.myqrcode = finder.castView(view, R.id.myqrcode, "field 'myqrcode'", TextView.class);
    viewMyqrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myQRCode();
      }
    });
    target.scanline = finder.findRequiredViewAsType(source, R.id.scanline, "field 'scanline'", ImageView.class);
    target.scanLayout = finder.findRequiredViewAsType(source, R.id.scanLayout, "field 'scanLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.nextNavText = null;
    target.qrCodeReaderView = null;
    target.myqrcode = null;
    target.scanline = null;
    target.scanLayout = null;

    // Clearing these listeners stops the views from reaching the activity after unbind.
    viewPreviousNav.setOnClickListener(null);
    viewPreviousNav = null;
    viewNextNavText.setOnClickListener(null);
    viewNextNavText = null;
    viewMyqrcode.setOnClickListener(null);
    viewMyqrcode = null;

    this.target = null;
  }
}
