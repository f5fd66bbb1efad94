/*
 * Butter Knife binding for ChatSettingActivity. It fills the header, avatar, name and user-row
 * fields from the layout. It wires debounced clicks on the back button and the clear-conversation
 * view to onPreviousNav and onClearConversation. The clickable views are stored so unbind can
 * remove their listeners, then null the fields. unbind may run only once.
 */
package com.selnevo.imui.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.imui.R;

// Generated code from Butter Knife. Do not modify!
public class ChatSettingActivity_ViewBinding<T extends ChatSettingActivity> implements Unbinder {
  protected T target;

  private View previousNavView;

  private View clearConversationView;

  public ChatSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.userLayout = finder.findRequiredViewAsType(source, R.id.userLayout, "field 'userLayout'", LinearLayout.class);
    target.headimage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The clear button has no field on the activity. Only its click is bound, so the view is kept
    // here for unbind.
    view = finder.findRequiredView(source, R.id.clearConversation, "method 'onClearConversation'");
    clearConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearConversation();
      }
    });
  }

  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previousNav = null;
    target.toolBarTitle = null;
    target.userLayout = null;
    target.headimage = null;
    target.name = null;

    // Detaches click listeners so the views stop calling into the finished activity.
    previousNavView.setOnClickListener(null);
    previousNavView = null;
    clearConversationView.setOnClickListener(null);
    clearConversationView = null;

    this.target = null;
  }
}
