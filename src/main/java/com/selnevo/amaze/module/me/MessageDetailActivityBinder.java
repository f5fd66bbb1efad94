package com.selnevo.amaze.module.me;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Binds the sender header of MessageDetailActivity. It uses the same ids as the message row,
 * through finder.b, with no unread, video name or reply views.
 */
public class MessageDetailActivityBinder<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  public MessageDetailActivityBinder(T target, b_2 finder, Object source) {
    this.target = target;

    target.avatar = finder.b(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.nickName = finder.b(source, R.id.nickname, "field 'nickName'", TextView.class);
    target.content = finder.b(source, R.id.content, "field 'content'", TextView.class);
    target.time = finder.b(source, R.id.time, "field 'time'", TextView.class);
    target.action = finder.b(source, R.id.action, "field 'action'", TextView.class);
  }

}
