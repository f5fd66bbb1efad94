/*
 * Wires AddFriendActivity's views for ButterKnife. The constructor looks up each required view in
 * source, stores typed views in the activity's fields, and attaches click listeners that call the
 * activity's handler methods. Every clickable view is also kept in a private field so unbind can
 * detach its listener later. unbind reverses this work and may run only once per binding;
 * afterwards the activity's view fields are null.
 */
package com.selnevo.support.accountuimodule.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {
  protected T target;

  private View previousNavClickView;

  private View searchLayoutClickView;

  private View qrCodeLayoutClickView;

  private View scanQRCodeLayoutClickView;

  private View contactsLayoutClickView;

  private View weixinClickView;

  private View weiboClickView;

  private View qqClickView;

  /**
   * Seven views are stored on the target and eight get click listeners; the contacts, weixin,
   * weibo and qq views get a listener but no field. findRequiredView throws with the description
   * string when an id is absent, so the layout must contain every id used here.
   */
  public AddFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, cast with castView to the
    // field's type, then reused for the listener.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so a rapid double tap calls onPreviousNav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.searchLayout, "field 'searchLayout' and method 'onSearchLayout'");
    target.searchLayout = finder.castView(view, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchLayout();
      }
    });
    target.searchTextView = finder.findRequiredViewAsType(source, R.id.search_textview, "field 'searchTextView'", TextView.class);
    target.addfriendShare = finder.findRequiredViewAsType(source, R.id.addfriend_share, "field 'addfriendShare'", TextView.class);
    view = finder.findRequiredView(source, R.id.qrcode_layout, "field 'qrCodeLayout' and method 'onQRCodeLayout'");
    target.qrCodeLayout = finder.castView(view, R.id.qrcode_layout, "field 'qrCodeLayout'", LinearLayout.class);
    qrCodeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQRCodeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_qrcode_layout, "field 'scanQRCodeLayout' and method 'onScanQRCodeLayout'");
    target.scanQRCodeLayout = finder.castView(view, R.id.scan_qrcode_layout, "field 'scanQRCodeLayout'", LinearLayout.class);
    scanQRCodeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQRCodeLayout();
      }
    });
    // From here on the views are only click targets, so there is no cast and no field assignment.
    view = finder.findRequiredView(source, R.id.contacts_layout, "method 'onContactsLayout'");
    contactsLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactsLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.weixin, "method 'shareWiexin'");
    weixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWiexin();
      }
    });
    view = finder.findRequiredView(source, R.id.weibo, "method 'shareWeibo'");
    weiboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "method 'shareQQ'");
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQQ();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields and the listeners removes the references between the views,
    // this binding and the activity.
    target.previousNav = null;
    target.toolBarTitle = null;
    target.searchLayout = null;
    target.searchTextView = null;
    target.addfriendShare = null;
    target.qrCodeLayout = null;
    target.scanQRCodeLayout = null;

    previousNavClickView.setOnClickListener(null);
    previousNavClickView = null;
    searchLayoutClickView.setOnClickListener(null);
    searchLayoutClickView = null;
    qrCodeLayoutClickView.setOnClickListener(null);
    qrCodeLayoutClickView = null;
    scanQRCodeLayoutClickView.setOnClickListener(null);
    scanQRCodeLayoutClickView = null;
    contactsLayoutClickView.setOnClickListener(null);
    contactsLayoutClickView = null;
    weixinClickView.setOnClickListener(null);
    weixinClickView = null;
    weiboClickView.setOnClickListener(null);
    weiboClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;

    // Clearing target last marks this binding as unbound for the check at the top.
    this.target = null;
  }
}
