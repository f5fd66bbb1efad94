/*
 * Binds a comment row's view holder to its layout. The constructor finds six required views in the
 * source and assigns them to the holder's fields, and unbind sets those fields back to null and
 * releases the holder. No listeners are attached, so unbinding only clears references.
 */
package com.selnevo.amaze.module.detail;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class CommentViewHolderUnbinder<T extends CommentFragment.ViewHolder> implements Unbinder {
  protected T target;

  public CommentViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.commentVView = finder.findRequiredViewAsType(source, R.id.comment_v, "field 'commentVView'", ImageView.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickName'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // firstLine is looked up as a plain View with no type check, unlike the typed lookups above.
    target.firstLine = finder.findRequiredView(source, R.id.firstline, "field 'firstLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.avatar = null;
    target.commentVView = null;
    target.nickName = null;
    target.time = null;
    target.content = null;
    target.firstLine = null;
    this.target = null;
  }

}
