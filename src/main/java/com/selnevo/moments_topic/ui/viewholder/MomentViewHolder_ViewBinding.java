/*
 * Assigns MomentViewHolder's twenty-six view fields from the moment row view on construction, and
 * sets all of them back to null in unbind. Most fields are looked up with a type check against a
 * widget or custom view class. The four dividers and the arrow are fetched as plain Views. The
 * moment row layout must contain every id listed here, or binding throws.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.ui.weight.CommentListView;
import com.selnevo.moments_topic.ui.weight.LabelListView;
import com.selnevo.moments_topic.ui.weight.MomentMessageView;
import com.selnevo.moments_topic.ui.weight.MomentVideoView;
import com.selnevo.moments_topic.ui.weight.MultiImageView;
import com.selnevo.moments_topic.ui.weight.PraiseListScrollView;
import com.selnevo.support.momentsmodule.ui.weight.PraiseListView;

public class MomentViewHolder_ViewBinding<T extends MomentViewHolder> implements Unbinder {
  protected T target;

  public MomentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required. Removing a view or changing its class in the layout makes
    // construction throw before the holder is used.
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.headimage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
    target.starImage = finder.findRequiredViewAsType(source, R.id.starImage, "field 'starImage'", SimpleDraweeView.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    // Field and id names differ in case here: isFollowed reads the id isfollowed. A rename must
    // keep both sides matching.
    target.isFollowed = finder.findRequiredViewAsType(source, R.id.isfollowed, "field 'isFollowed'", TextView.class);
    target.isfriend = finder.findRequiredViewAsType(source, R.id.isfriend, "field 'isfriend'", TextView.class);
    target.publishTime = finder.findRequiredViewAsType(source, R.id.publishTime, "field 'publishTime'", TextView.class);
    target.firstMessageLayout = finder.findRequiredViewAsType(source, R.id.firstMessageLayout, "field 'firstMessageLayout'", MomentMessageView.class);
    target.secondMessageLayout = finder.findRequiredViewAsType(source, R.id.secondMessageLayout, "field 'secondMessageLayout'", MomentMessageView.class);
    target.multiImageView = finder.findRequiredViewAsType(source, R.id.multiImageView, "field 'multiImageView'", MultiImageView.class);
    // momentVideoView is bound to the id videoLayout rather than an id of its own name, so that
    // view must be a MomentVideoView.
    target.momentVideoView = finder.findRequiredViewAsType(source, R.id.videoLayout, "field 'momentVideoView'", MomentVideoView.class);
    target.labelListView = finder.findRequiredViewAsType(source, R.id.labelListView, "field 'labelListView'", LabelListView.class);
    target.operationLayout = finder.findRequiredViewAsType(source, R.id.operationLayout, "field 'operationLayout'", LinearLayout.class);
    target.forward = finder.findRequiredViewAsType(source, R.id.forward, "field 'forward'", ImageView.class);
    target.favourite = finder.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", ImageView.class);
    target.thumbup = finder.findRequiredViewAsType(source, R.id.thumbup, "field 'thumbup'", TextView.class);
    target.comment = finder.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.deleteMoment = finder.findRequiredViewAsType(source, R.id.deleteMoment, "field 'deleteMoment'", TextView.class);
    // findRequiredView returns an untyped View. These divider fields stay plain Views, and only
    // their presence is checked.
    target.praiseListScrollViewBlankDivider = finder.findRequiredView(source, R.id.praiseListScrollViewBlankDivider, "field 'praiseListScrollViewBlankDivider'");
    target.praiseListScrollView = finder.findRequiredViewAsType(source, R.id.praiseListScrollView, "field 'praiseListScrollView'", PraiseListScrollView.class);
    // PraiseListView comes from the shared moments module package, unlike the other custom views,
    // which come from this module's weight package.
    target.praiseListView = finder.findRequiredViewAsType(source, R.id.praiseListView, "field 'praiseListView'", PraiseListView.class);
    target.commentListView = finder.findRequiredViewAsType(source, R.id.commentListView, "field 'commentListView'", CommentListView.class);
    target.commentDivider = finder.findRequiredView(source, R.id.commentDivider, "field 'commentDivider'");
    target.blankDivider = finder.findRequiredView(source, R.id.blankDivider, "field 'blankDivider'");
    target.praiseListViewArrow = finder.findRequiredView(source, R.id.praiseListViewArrow, "field 'praiseListViewArrow'");
    target.endDivider = finder.findRequiredView(source, R.id.endDivider, "field 'endDivider'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the holder's references to the row's views. The list below must
    // match the assignments in the constructor one for one.
    target.mainLayout = null;
    target.headimage = null;
    target.starImage = null;
    target.username = null;
    target.isFollowed = null;
    target.isfriend = null;
    target.publishTime = null;
    target.firstMessageLayout = null;
    target.secondMessageLayout = null;
    target.multiImageView = null;
    target.momentVideoView = null;
    target.labelListView = null;
    target.operationLayout = null;
    target.forward = null;
    target.favourite = null;
    target.thumbup = null;
    target.comment = null;
    target.deleteMoment = null;
    target.praiseListScrollViewBlankDivider = null;
    target.praiseListScrollView = null;
    target.praiseListView = null;
    target.commentListView = null;
    target.commentDivider = null;
    target.blankDivider = null;
    target.praiseListViewArrow = null;
    target.endDivider = null;

    // Setting target to null marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
