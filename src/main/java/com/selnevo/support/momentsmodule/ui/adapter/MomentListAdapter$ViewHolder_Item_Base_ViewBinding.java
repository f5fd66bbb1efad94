/*
 * Attaches the views of a moment row to a ViewHolder_Item_Base and detaches them later. The
 * constructor looks up each view by resource id in source through the Finder and writes it
 * straight into the holder's package-visible fields. unbind nulls those same fields and drops the
 * stored target. Construction must come first, and unbind can succeed only once, because the
 * target reference it checks is cleared at the end of the first call.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.ui.weight.CommentListView;
import com.selnevo.support.momentsmodule.ui.weight.ExpandTextView;
import com.selnevo.support.momentsmodule.ui.weight.PraiseListView;

/**
 * T lets any subtype of ViewHolder_Item_Base be passed as the target, so the image, video and
 * forward holders get the same base fields filled.
 */
public class MomentListAdapter$ViewHolder_Item_Base_ViewBinding<T extends MomentListAdapter.ViewHolder_Item_Base> implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  public MomentListAdapter$ViewHolder_Item_Base_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: if an id is missing from source or its view is not of the given
    // class, the Finder fails with an error naming the quoted field. The layout must therefore
    // hold all ids below, including the three ViewStubs, which are found here before any of them
    // is inflated.
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.headimage, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.isStarImageView = finder.findRequiredViewAsType(source, R.id.isstar, "field 'isStarImageView'", ImageView.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.isFollowed = finder.findRequiredViewAsType(source, R.id.isfollowed, "field 'isFollowed'", TextView.class);
    target.publishTime = finder.findRequiredViewAsType(source, R.id.publishTime, "field 'publishTime'", TextView.class);
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", ExpandTextView.class);
    target.vipTitle = finder.findRequiredViewAsType(source, R.id.vip_title, "field 'vipTitle'", TextView.class);
    target.vipMessage = finder.findRequiredViewAsType(source, R.id.vip_message, "field 'vipMessage'", TextView.class);
    target.vipDetail = finder.findRequiredViewAsType(source, R.id.vip_detail, "field 'vipDetail'", TextView.class);
    target.forward = finder.findRequiredViewAsType(source, R.id.forward, "field 'forward'", ImageView.class);
    target.favourite = finder.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", ImageView.class);
    target.thumbup = finder.findRequiredViewAsType(source, R.id.thumbup, "field 'thumbup'", TextView.class);
    target.comment = finder.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.imageViewStub = finder.findRequiredViewAsType(source, R.id.imageViewStub, "field 'imageViewStub'", ViewStub.class);
    target.amazeVideoViewStub = finder.findRequiredViewAsType(source, R.id.amazeVideoViewStub, "field 'amazeVideoViewStub'", ViewStub.class);
    target.innerForwardVideoViewStub = finder.findRequiredViewAsType(source, R.id.innerForwardVideoViewStub, "field 'innerForwardVideoViewStub'", ViewStub.class);
    target.praiseListView = finder.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
    target.commentListView = finder.findRequiredViewAsType(source, R.id.commentListView, "field 'commentListView'", CommentListView.class);
    // The two dividers are taken as plain View without a cast, since only their visibility is
    // changed.
    target.blankDivider = finder.findRequiredView(source, R.id.blankDivider, "field 'blankDivider'");
    target.commentDivider = finder.findRequiredView(source, R.id.commentDivider, "field 'commentDivider'");
    target.deleteMoment = finder.findRequiredViewAsType(source, R.id.deleteMoment, "field 'deleteMoment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because the first call set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field lets the holder stop pointing at the row's view tree once it is unbound.
    target.simpleDraweeView = null;
    target.isStarImageView = null;
    target.username = null;
    target.isFollowed = null;
    target.publishTime = null;
    target.message = null;
    target.vipTitle = null;
    target.vipMessage = null;
    target.vipDetail = null;
    target.forward = null;
    target.favourite = null;
    target.thumbup = null;
    target.comment = null;
    target.imageViewStub = null;
    target.amazeVideoViewStub = null;
    target.innerForwardVideoViewStub = null;
    target.praiseListView = null;
    target.commentListView = null;
    target.blankDivider = null;
    target.commentDivider = null;
    target.deleteMoment = null;

    this.target = null;
  }
}
