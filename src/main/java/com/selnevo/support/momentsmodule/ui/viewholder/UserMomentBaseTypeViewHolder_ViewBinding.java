/*
 * Looks up, by id in the source view, the thirteen views named by UserMomentBaseTypeViewHolder's
 * @BindView fields and assigns them straight into those fields, which therefore cannot be private.
 * Finder throws when any id is absent or the view has another type, so every layout given to the
 * holder must contain all of them, including the three ViewStubs. unbind nulls each field so the
 * holder drops its views, then clears target, after which a second unbind throws
 * IllegalStateException.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.ui.weight.ExpandTextView;

public class UserMomentBaseTypeViewHolder_ViewBinding<T extends UserMomentBaseTypeViewHolder> implements Unbinder {
  /**
   * Being generic over T lets subclasses of the holder be bound through this same class.
   */
  protected T target;

  public UserMomentBaseTypeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.publishTime = finder.findRequiredViewAsType(source, R.id.publishTime, "field 'publishTime'", TextView.class);
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", ExpandTextView.class);
    target.vipTitle = finder.findRequiredViewAsType(source, R.id.vip_title, "field 'vipTitle'", TextView.class);
    target.vipMessage = finder.findRequiredViewAsType(source, R.id.vip_message, "field 'vipMessage'", TextView.class);
    target.vipDetail = finder.findRequiredViewAsType(source, R.id.vip_detail, "field 'vipDetail'", TextView.class);
    target.forward = finder.findRequiredViewAsType(source, R.id.forward, "field 'forward'", ImageView.class);
    target.favourite = finder.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", ImageView.class);
    target.thumbup = finder.findRequiredViewAsType(source, R.id.thumbup, "field 'thumbup'", TextView.class);
    target.comment = finder.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    // The stubs are stored uninflated; a subclass inflates its own stub later, and these fields
    // still refer to the ViewStub, not to the inflated layout.
    target.imageViewStub = finder.findRequiredViewAsType(source, R.id.imageViewStub, "field 'imageViewStub'", ViewStub.class);
    target.amazeVideoViewStub = finder.findRequiredViewAsType(source, R.id.amazeVideoViewStub, "field 'amazeVideoViewStub'", ViewStub.class);
    target.innerForwardVideoViewStub = finder.findRequiredViewAsType(source, R.id.innerForwardVideoViewStub, "field 'innerForwardVideoViewStub'", ViewStub.class);
    target.deleteMoment = finder.findRequiredViewAsType(source, R.id.deleteMoment, "field 'deleteMoment'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.deleteMoment = null;

    this.target = null;
  }
}
