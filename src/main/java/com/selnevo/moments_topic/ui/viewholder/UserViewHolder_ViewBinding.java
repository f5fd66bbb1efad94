/*
 * Looks up a UserViewHolder's three bound views in its layout, sets them on the holder, and nulls
 * them again on unbind.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;

public class UserViewHolder_ViewBinding<T extends UserViewHolder> implements Unbinder {
  protected T target;

  public UserViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every view is required with the exact type; a missing id or wrong type throws during binding
    // and names the field.
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.headimage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the holder from keeping the old views after unbind.
    target.mainLayout = null;
    target.headimage = null;
    target.name = null;

    this.target = null;
  }
}
