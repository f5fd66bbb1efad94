/*
 * Fills a comment row holder's four views from the row's view tree and empties them on unbind, so
 * the holder holds views only while it is bound.
 */
package com.selnevo.amaze.module.detail;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Binds a comment row of CommentPresenter's list: avatar, nick name, content and time.
 */
public class CommentViewHolderBinding<T extends CommentPresenter.ViewHolder> implements Unbinder {
  protected T target;

  public CommentViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The cast type must match the layout's widget; a view of another class makes binding fail
    // here rather than later in the holder.
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    target.avatar = null;
    target.nickName = null;
    target.content = null;
    target.time = null;

    // Releases the holder once its view fields are cleared.
    this.target = null;
  }
}
