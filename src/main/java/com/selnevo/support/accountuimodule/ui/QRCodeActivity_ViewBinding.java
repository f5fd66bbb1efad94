/*
 * Binds the seven views QRCodeActivity uses by id: the toolbar's back arrow, title and
 * sheet-opening icon, plus the card layout, avatar, name and QR image. Only the two icons get
 * click listeners, each debounced and forwarding to onPreviousNav or onNextNav. unbind nulls all
 * seven fields, detaches both listeners and clears target, so a repeated unbind throws.
 */
package com.selnevo.support.accountuimodule.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountuimodule.R;

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach their listeners; the anonymous listeners
   * capture target, so leaving them attached would keep the activity reachable from its views.
   */
  private View view2131427517;

  private View view2131427521;

  public QRCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    view2131427517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.next_nav, "field 'nextNav' and method 'onNextNav'");
    target.nextNav = finder.castView(view, R.id.next_nav, "field 'nextNav'", ImageView.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextNav();
      }
    });
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    // headimage must be a SimpleDraweeView, because the cast rejects any other type with an error
    // naming the field; the activity loads the avatar into it through Fresco.
    target.headimage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.qrcode = finder.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.nextNav = null;
    target.mainLayout = null;
    target.headimage = null;
    target.username = null;
    target.qrcode = null;

    view2131427517.setOnClickListener(null);
    view2131427517 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;

    this.target = null;
  }
}
