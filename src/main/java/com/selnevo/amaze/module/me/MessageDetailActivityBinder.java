package com.selnevo.amaze.module.me;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Binds the sender header of MessageDetailActivity. It uses the same ids as the message row,
 * through findRequiredViewAsType, with no unread, video name or reply views.
 */
public class MessageDetailActivityBinder<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  public MessageDetailActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickName'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.action = finder.findRequiredViewAsType(source, R.id.action, "field 'action'", TextView.class);
  }

}
