/*
 * Fills RecommandUserMessageView's name, headimage and mainLayout fields from the inflated layout,
 * throwing if any id is missing or has the wrong type. unbind clears them again, and none of these
 * views gets a click listener.
 */
package com.selnevo.imui.ui.weight;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.imui.R;

public class RecommandUserMessageView_ViewBinding<T extends RecommandUserMessageView> implements Unbinder {
  protected T target;

  public RecommandUserMessageView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.headimage = finder
        .findRequiredViewAsType(source, R.id.headimage, "field 'headimage'", SimpleDraweeView.class);
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.headimage = null;
    target.mainLayout = null;

    this.target = null;
  }
}
