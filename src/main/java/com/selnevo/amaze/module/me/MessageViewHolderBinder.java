/*
 * Binds a message row holder with optional lookups, so one holder class can serve row layouts that
 * lack some of these ids. Any view not found in a given layout is left null on the holder.
 */
package com.selnevo.amaze.module.me;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class MessageViewHolderBinder<T extends MessageActivity.ViewHolder> implements Unbinder {
  protected T target;

  public MessageViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.avatar = finder.findOptionalViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.nickName = finder.findOptionalViewAsType(source, R.id.nickname, "field 'nickName'", TextView.class);
    target.content = finder.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = finder.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.action = finder.findOptionalViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.videoName = finder.findOptionalViewAsType(source, R.id.videoname, "field 'videoName'", TextView.class);
    target.reply = finder.findOptionalViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    // unReadView stays a plain View with no type check, and like the other fields it is null when
    // the row layout has no unread id.
    target.unReadView = finder.findOptionalView(source, R.id.unread);
  }
}
