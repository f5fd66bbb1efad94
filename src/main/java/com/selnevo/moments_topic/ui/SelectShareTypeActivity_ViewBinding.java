/*
 * Connects SelectShareTypeActivity's annotated fields and click methods to the views in its
 * layout. The constructor looks up each view by id and stores it in the activity's field. For
 * clickable ids it also installs a listener that calls the matching handler. The click views are
 * kept here as well so that unbind can detach them. unbind reverses all of this once and refuses a
 * second call.
 */
package com.selnevo.moments_topic.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.moments_topic.R;

// Generated code from Butter Knife. Do not modify!
public class SelectShareTypeActivity_ViewBinding<T extends SelectShareTypeActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These click views are kept only so unbind can remove their listeners. The all, all-friend and
   * private rows have no activity field, so these references are the only way back to them.
   */
  private View previousNavClickView;

  private View nextNavClickView;

  private View sharetoClickView;

  private View dontShareClickView;

  private View allClickView;

  private View allFriendClickView;

  private View privateClickView;

  public SelectShareTypeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is not in the
    // layout, so the layout and these bindings must stay in step.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavClickView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap on back or Done runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviousNav();
      }
    });
    // The title has no click handler, so it is looked up and cast in one call.
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.castView(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    nextNavClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextNavText();
      }
    });
    view = finder.findRequiredView(source, R.id.shareto_layout, "field 'sharetoLayout' and method 'onSharetoLayout'");
    target.sharetoLayout = finder.castView(view, R.id.shareto_layout, "field 'sharetoLayout'", LinearLayout.class);
    sharetoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSharetoLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.dont_share_layout, "field 'dontShareLayout' and method 'onDontShareLayout'");
    target.dontShareLayout = finder.castView(view, R.id.dont_share_layout, "field 'dontShareLayout'", LinearLayout.class);
    dontShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDontShareLayout();
      }
    });
    // These check marks and name lines are display-only and get no listeners.
    target.allSelect = finder.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", ImageView.class);
    target.allFriendSelect = finder.findRequiredViewAsType(source, R.id.all_friend_select, "field 'allFriendSelect'", ImageView.class);
    target.sharetoSelect = finder.findRequiredViewAsType(source, R.id.shareto_select, "field 'sharetoSelect'", ImageView.class);
    target.dontShareSelect = finder.findRequiredViewAsType(source, R.id.dont_share_select, "field 'dontShareSelect'", ImageView.class);
    target.privateSelect = finder.findRequiredViewAsType(source, R.id.private_select, "field 'privateSelect'", ImageView.class);
    target.sharetoTextView = finder.findRequiredViewAsType(source, R.id.shareto_textview, "field 'sharetoTextView'", TextView.class);
    target.dontShareTextView = finder.findRequiredViewAsType(source, R.id.dont_share_textview, "field 'dontShareTextView'", TextView.class);
    // This row is bound for its click only; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.all_layout, "method 'onAllLayout'");
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.all_friend_layout, "method 'onAllFriendLayout'");
    allFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllFriendLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.private_layout, "method 'onPrivateLayout'");
    privateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivateLayout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws rather than passing silently, because target was nulled at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.nextNavText = null;
    target.sharetoLayout = null;
    target.dontShareLayout = null;
    target.allSelect = null;
    target.allFriendSelect = null;
    target.sharetoSelect = null;
    target.dontShareSelect = null;
    target.privateSelect = null;
    target.sharetoTextView = null;
    target.dontShareTextView = null;

    // Removing each listener drops the reference to the activity that its anonymous class holds.
    previousNavClickView.setOnClickListener(null);
    previousNavClickView = null;
    nextNavClickView.setOnClickListener(null);
    nextNavClickView = null;
    sharetoClickView.setOnClickListener(null);
    sharetoClickView = null;
    dontShareClickView.setOnClickListener(null);
    dontShareClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    allFriendClickView.setOnClickListener(null);
    allFriendClickView = null;
    privateClickView.setOnClickListener(null);
    privateClickView = null;

    this.target = null;
  }
}
