/*
 * In the constructor, each of the header's nine view fields is looked up from source by id and
 * checked type. In unbind each field is cleared again, and unbind throws IllegalStateException if
 * the bindings were already cleared. Until unbind, the binder holds the header view.
 */
package com.selnevo.amaze.module.user.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.moments_topic.ui.weight.ExpandHeaderTextView;

/**
 * Binds the user detail header: head image and its star mark, name, alias, tags, signature, the
 * operation button and the moment link.
 */
public class UserHeaderView_ViewBinding<T extends UserHeaderView> implements Unbinder {
  protected T target;

  public UserHeaderView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headimage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.alias = finder.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    // tagContent is typed only as a ViewGroup, so any container layout under tag_content passes
    // the check.
    target.tagContent = finder.findRequiredViewAsType(source, R.id.tag_content, "field 'tagContent'", ViewGroup.class);
    // signature must be an ExpandHeaderTextView from the moments topic module; a plain TextView
    // fails the type check.
    target.signature = finder.findRequiredViewAsType(source, R.id.signature, "field 'signature'", ExpandHeaderTextView.class);
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.operation = finder.findRequiredViewAsType(source, R.id.operation, "field 'operation'", TextView.class);
    target.momentlink = finder.findRequiredViewAsType(source, R.id.momentlink, "field 'momentlink'", TextView.class);
    // The star mark uses the id ic_small_m, the same id the video row binds as bigV. This works
    // because ids only need to be unique within one layout.
    target.headImageStar = finder.findRequiredViewAsType(source, R.id.ic_small_m, "field 'headImageStar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headimage = null;
    target.name = null;
    target.alias = null;
    target.tagContent = null;
    target.signature = null;
    target.mainLayout = null;
    target.operation = null;
    target.momentlink = null;
    target.headImageStar = null;

    this.target = null;
  }
}
