/*
 * Binds the message screen's two tabs, comment and system, onto MessageActivity. Each tab has a
 * label, a count and an underline view, and the screen also has a shared list and a
 * pull-to-refresh layout. Clicks on the comment and system containers are routed to selectComment
 * and selectSystem. Those container views are found once in the constructor and kept in the
 * binder's own fields rather than on the activity.
 */
package com.selnevo.amaze.module.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class MessageActivityBinder<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable container of the comment tab, found only to attach its listener and never
   * written to the activity.
   */
  private View commentView;

  private View systemView;

  public MessageActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.commentText = finder.findRequiredViewAsType(source, R.id.text1, "field 'commentText'", TextView.class);
    target.commentNumber = finder.findRequiredViewAsType(source, R.id.number1, "field 'commentNumber'", TextView.class);
    target.commentLine = finder.findRequiredView(source, R.id.line1, "field 'commentLine'");
    target.systemText = finder.findRequiredViewAsType(source, R.id.text2, "field 'systemText'", TextView.class);
    target.systemNumber = finder.findRequiredViewAsType(source, R.id.number2, "field 'systemNumber'", TextView.class);
    target.systemLine = finder.findRequiredView(source, R.id.line2, "field 'systemLine'");
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    commentView = finder.findRequiredView(source, R.id.comment, "method 'selectComment'");
    // The debouncing listener drops further clicks until a re-enable posted to the view has run.
    // The anonymous class captures the constructor's target parameter, not the field.
    commentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectComment();
      }
    });
    systemView = finder.findRequiredView(source, R.id.system, "method 'selectSystem'");
    systemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectSystem();
      }
    });
  }
}
