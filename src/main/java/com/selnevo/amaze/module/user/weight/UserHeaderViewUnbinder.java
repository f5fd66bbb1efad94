/*
 * Connects UserHeaderView's seven view fields to views found by id in source and clears them
 * again. The constructor does every lookup, and findRequiredViewAsType fails when an id is missing
 * or the view has another type; unbind nulls each field and drops the target.
 */
package com.selnevo.amaze.module.user.weight;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;
import com.selnevo.moments_topic.ui.weight.ExpandHeaderTextView;

public class UserHeaderViewUnbinder<T extends UserHeaderView> implements Unbinder {
  protected T target;

  public UserHeaderViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.backgroundCover = finder.findRequiredViewAsType(source, R.id.backgroundCover, "field 'backgroundCover'", SimpleDraweeView.class);
    target.headimage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
    target.nameOrAlias = finder.findRequiredViewAsType(source, R.id.nameOrAlias, "field 'nameOrAlias'", TextView.class);
    target.alias = finder.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
    target.signature = finder.findRequiredViewAsType(source, R.id.signature, "field 'signature'", ExpandHeaderTextView.class);
    target.operation = finder.findRequiredViewAsType(source, R.id.operation, "field 'operation'", TextView.class);
    target.headimageStar = finder.findRequiredViewAsType(source, R.id.headimage_star, "field 'headimageStar'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // Since unbind sets target to null, a second call would throw a NullPointerException at the
    // first field write, and the view must not use these fields after unbinding.
    T target = this.target;

    target.backgroundCover = null;
    target.headimage = null;
    target.nameOrAlias = null;
    target.alias = null;
    target.signature = null;
    target.operation = null;
    target.headimageStar = null;

    this.target = null;
  }
}
