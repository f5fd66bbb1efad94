/*
 * Connects SelectShareTypeActivity's view fields and click methods to its layout, and undoes that
 * again. The constructor finds each view by id, failing when a required one is missing or of
 * another type, keeps the five clickable views, and gives each a DebouncingOnClickListener that
 * calls the matching method on the target. unbind nulls every field, removes the five listeners
 * and clears the target, so it can run only once.
 */
package com.selnevo.support.momentsmodule.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;

public class SelectShareTypeActivity_ViewBinding<T extends SelectShareTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View previousNavView;
  private View nextNavTextView;
  private View sharetoLayoutView;
  private View dontShareLayoutView;
  private View allLayoutView;

  /**
   * The target is final because the anonymous listeners below capture it.
   */
  public SelectShareTypeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once and then cast separately; the
    // description names both so a lookup failure message says what needed it.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    // DebouncingOnClickListener drops a repeat click that comes before the main thread re-enables
    // it, so a quick double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.castView(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    nextNavTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextNavText();
      }
    });
    view = finder.findRequiredView(source, R.id.shareto_layout, "field 'sharetoLayout' and method 'onSharetoLayout'");
    target.sharetoLayout = finder.castView(view, R.id.shareto_layout, "field 'sharetoLayout'", LinearLayout.class);
    sharetoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharetoLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.dont_share_layout, "field 'dontShareLayout' and method 'onDontShareLayout'");
    target.dontShareLayout = finder.castView(view, R.id.dont_share_layout, "field 'dontShareLayout'", LinearLayout.class);
    dontShareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDontShareLayout();
      }
    });
    target.allSelect = finder.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", ImageView.class);
    target.sharetoSelect = finder.findRequiredViewAsType(source, R.id.shareto_select, "field 'sharetoSelect'", ImageView.class);
    target.dontShareSelect = finder.findRequiredViewAsType(source, R.id.dont_share_select, "field 'dontShareSelect'", ImageView.class);
    target.sharetoTextView = finder.findRequiredViewAsType(source, R.id.shareto_textview, "field 'sharetoTextView'", TextView.class);
    target.dontShareTextView = finder.findRequiredViewAsType(source, R.id.dont_share_textview, "field 'dontShareTextView'", TextView.class);
    // all_layout has a click method but no field on the activity, so only the view reference is
    // kept here.
    view = finder.findRequiredView(source, R.id.all_layout, "method 'onAllLayout'");
    allLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllLayout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.nextNavText = null;
    target.sharetoLayout = null;
    target.dontShareLayout = null;
    target.allSelect = null;
    target.sharetoSelect = null;
    target.dontShareSelect = null;
    target.sharetoTextView = null;
    target.dontShareTextView = null;

    // Removing the listeners drops the views' references to the target through the anonymous
    // classes.
    previousNavView.setOnClickListener(null);
    previousNavView = null;
    nextNavTextView.setOnClickListener(null);
    nextNavTextView = null;
    sharetoLayoutView.setOnClickListener(null);
    sharetoLayoutView = null;
    dontShareLayoutView.setOnClickListener(null);
    dontShareLayoutView = null;
    allLayoutView.setOnClickListener(null);
    allLayoutView = null;

    // Cleared last; the null check at the top uses this to reject a second call.
    this.target = null;
  }
}
