/*
 * Butter Knife binding for ChatActivity. The constructor looks up each required view by id, casts
 * it into the activity's field, and attaches debouncing click listeners that forward to
 * onPreviousNav, onToolBarTitle and onNextNav. The clickable views are kept so unbind can detach
 * their listeners. unbind then nulls every bound field and may run only once.
 */
package com.selnevo.imui.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.imui.R;
import com.selnevo.imui.ui.weight.ChatInput;
import com.selnevo.imui.ui.weight.VoiceSendingView;

// Generated code from Butter Knife. Do not modify!
public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the same view.
   */
  private View previousNavView;

  private View toolBarTitleView;

  private View nextNavView;

  public ChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description string appears in the error that Butter Knife raises when the id is missing
    // or has the wrong type.
    target.mainRecyclerView = finder.findRequiredViewAsType(source, R.id.mainRecyclerView, "field 'mainRecyclerView'", RecyclerView.class);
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
    view = finder.findRequiredView(source, R.id.toolBar_title, "field 'tooBarTitle' and method 'onToolBarTitle'");
    target.tooBarTitle = finder.castView(view, R.id.toolBar_title, "field 'tooBarTitle'", TextView.class);
    toolBarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolBarTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.next_nav, "field 'nextNav' and method 'onNextNav'");
    target.nextNav = finder.castView(view, R.id.next_nav, "field 'nextNav'", ImageView.class);
    nextNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextNav();
      }
    });
    target.chatInput = finder.findRequiredViewAsType(source, R.id.input_panel, "field 'chatInput'", ChatInput.class);
    target.voiceSendingView = finder.findRequiredViewAsType(source, R.id.voice_sending, "field 'voiceSendingView'", VoiceSendingView.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainRecyclerView = null;
    target.previousNav = null;
    target.tooBarTitle = null;
    target.nextNav = null;
    target.chatInput = null;
    target.voiceSendingView = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    previousNavView.setOnClickListener(null);
    previousNavView = null;
    toolBarTitleView.setOnClickListener(null);
    toolBarTitleView = null;
    nextNavView.setOnClickListener(null);
    nextNavView = null;

    this.target = null;
  }
}
