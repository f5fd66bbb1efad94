/*
 * Fills each view field of a MomentDetailAdapter.ViewHolder_Head from its layout and clears them
 * again on request. The constructor resolves sixteen ids through the Finder, which fails with the
 * quoted field description if a view is absent or of the wrong class, so the head layout must
 * contain every id listed. The binding holds the target until unbind, which nulls every field and
 * then the reference, so a second unbind is an error.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.ui.weight.LabelListView;

public class MomentDetailAdapter$ViewHolder_Head_ViewBinding<T extends MomentDetailAdapter.ViewHolder_Head> implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * source is what the Finder searches, here the holder's item view passed in by ButterKnife.bind.
   */
  public MomentDetailAdapter$ViewHolder_Head_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description only labels the field in the failure message; the class argument sets
    // the type the found view is cast to.
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.headimage, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.isStarImageView = finder.findRequiredViewAsType(source, R.id.isstar, "field 'isStarImageView'", ImageView.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.isFollowed = finder.findRequiredViewAsType(source, R.id.isfollowed, "field 'isFollowed'", TextView.class);
    target.publishTime = finder.findRequiredViewAsType(source, R.id.publishTime, "field 'publishTime'", TextView.class);
    target.vipTitle = finder.findRequiredViewAsType(source, R.id.vip_title, "field 'vipTitle'", TextView.class);
    target.vipMessage = finder.findRequiredViewAsType(source, R.id.vip_message, "field 'vipMessage'", TextView.class);
    target.forward = finder.findRequiredViewAsType(source, R.id.forward, "field 'forward'", ImageView.class);
    target.favourite = finder.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", ImageView.class);
    target.thumbup = finder.findRequiredViewAsType(source, R.id.thumbup, "field 'thumbup'", TextView.class);
    target.labelListView = finder.findRequiredViewAsType(source, R.id.labelListView, "field 'labelListView'", LabelListView.class);
    target.commentNumber = finder.findRequiredViewAsType(source, R.id.commentNumber, "field 'commentNumber'", TextView.class);
    target.amazeVideoImage = finder.findRequiredViewAsType(source, R.id.amazevideo_image, "field 'amazeVideoImage'", SimpleDraweeView.class);
    target.amazeVideoTitle = finder.findRequiredViewAsType(source, R.id.amazevideo_title, "field 'amazeVideoTitle'", TextView.class);
    target.amazeVideoFeelCount = finder.findRequiredViewAsType(source, R.id.amazevideo_feelcount, "field 'amazeVideoFeelCount'", TextView.class);
    target.amazeVideoViewCount = finder.findRequiredViewAsType(source, R.id.amazevideo_viewcount, "field 'amazeVideoViewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;
    target.isStarImageView = null;
    target.username = null;
    target.isFollowed = null;
    target.publishTime = null;
    target.vipTitle = null;
    target.vipMessage = null;
    target.forward = null;
    target.favourite = null;
    target.thumbup = null;
    target.labelListView = null;
    target.commentNumber = null;
    target.amazeVideoImage = null;
    target.amazeVideoTitle = null;
    target.amazeVideoFeelCount = null;
    target.amazeVideoViewCount = null;

    // Clearing the reference last lets the check above catch later calls and stops this object
    // from holding the holder.
    this.target = null;
  }
}
