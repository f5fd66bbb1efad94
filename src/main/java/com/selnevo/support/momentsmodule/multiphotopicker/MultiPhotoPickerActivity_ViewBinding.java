/*
 * Connects MultiPhotoPickerActivity's annotated fields to views in its layout and routes four
 * clicks to its handler methods. The constructor looks each view up by id and assigns it to the
 * target. unbind reverses that, nulling the fields and detaching listeners. The four private View
 * fields keep the clickable views only so unbind can remove their listeners; the recycler views
 * and the album layout get no listener and are not kept.
 */
package com.selnevo.support.momentsmodule.multiphotopicker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;

public class MultiPhotoPickerActivity_ViewBinding<T extends MultiPhotoPickerActivity> implements Unbinder {
  protected T target;

  private View view2131493096;

  private View view2131493085;

  private View view2131493098;

  private View view2131493016;

  public MultiPhotoPickerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message built from the given field and method
    // description, if the id is missing from the layout, instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    view2131493096 = view;
    // Clicks go through DebouncingOnClickListener, so a quick repeat tap is ignored rather than
    // running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'toolBarTitle' and method 'onToolBarTitle'");
    target.toolBarTitle = finder.castView(view, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view2131493085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolBarTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.castView(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    view2131493098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextNavText();
      }
    });
    target.photoRecyclerView = finder.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    target.albumRecyclerView = finder.findRequiredViewAsType(source, R.id.albumRecyclerView, "field 'albumRecyclerView'", RecyclerView.class);
    target.albumRecyclerViewLayout = finder.findRequiredViewAsType(source, R.id.albumRecyclerView_layout, "field 'albumRecyclerViewLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.albumRecyclerView_bg, "field 'albumRecyclerViewBg' and method 'onAlbumRecyclerViewBg'");
    // The background is a plain View, so it is assigned without a cast.
    target.albumRecyclerViewBg = view;
    view2131493016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumRecyclerViewBg();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.nextNavText = null;
    target.photoRecyclerView = null;
    target.albumRecyclerView = null;
    target.albumRecyclerViewLayout = null;
    target.albumRecyclerViewBg = null;

    // Listeners are removed from the stored views so they stop referencing the target activity
    // once unbound.
    view2131493096.setOnClickListener(null);
    view2131493096 = null;
    view2131493085.setOnClickListener(null);
    view2131493085 = null;
    view2131493098.setOnClickListener(null);
    view2131493098 = null;
    view2131493016.setOnClickListener(null);
    view2131493016 = null;

    this.target = null;
  }
}
