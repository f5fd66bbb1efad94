/*
 * Fills a SearchActivityPresenter.ViewHolder's avatar, name and bigV fields with required lookups
 * by id in source, typed as SimpleDraweeView, TextView and ImageView; a missing or mistyped view
 * makes the Finder throw.
 */
package com.selnevo.amaze.module.search;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class SearchUserHolderUnbinder<T extends SearchActivityPresenter.ViewHolder>
    implements Unbinder {
  protected T target;

  public SearchUserHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.bigV = finder.findRequiredViewAsType(source, R.id.bigV, "field 'bigV'", ImageView.class);
  }
}
