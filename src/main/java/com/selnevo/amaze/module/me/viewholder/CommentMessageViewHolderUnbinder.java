/*
 * Sets the comment holder's eight view fields by view id and clears them on unbind. Every lookup
 * is optional: a view the layout lacks leaves its field null instead of failing, which matches the
 * @Nullable fields in the holder. The unread marker is looked up as a plain View, so it may be of
 * any view type. Once unbind has run, the target reference is gone and a second call throws.
 */
package com.selnevo.amaze.module.me.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class CommentMessageViewHolderUnbinder<T extends CommentMessageViewHolder> implements Unbinder {
  protected T target;

  public CommentMessageViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findOptionalViewAsType returns null for an absent id but still checks the type of a view
    // that is present.
    target.avatar = finder.findOptionalViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.nickName = finder.findOptionalViewAsType(source, R.id.nickname, "field 'nickName'", TextView.class);
    target.content = finder.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = finder.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.action = finder.findOptionalViewAsType(source, R.id.action, "field 'action'", TextView.class);
    target.videoName = finder.findOptionalViewAsType(source, R.id.videoname, "field 'videoName'", TextView.class);
    target.reply = finder.findOptionalViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
    // No type is requested, so any view with this id is accepted.
    target.unReadView = finder.findOptionalView(source, R.id.unread);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; repeating unbind is treated as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.nickName = null;
    target.content = null;
    target.time = null;
    target.action = null;
    target.videoName = null;
    target.reply = null;
    target.unReadView = null;

    this.target = null;
  }

}
