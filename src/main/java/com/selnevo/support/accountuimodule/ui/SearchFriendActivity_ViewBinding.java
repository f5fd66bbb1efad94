/*
 * Looks up the search screen's seven views by id and stores them in the activity's fields,
 * throwing if any id is missing or its view has the wrong type. No click listeners are set here,
 * so unbind only nulls those fields and the target. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.selnevo.support.accountuimodule.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.ui.weight.SearchLinearLayout;

public class SearchFriendActivity_ViewBinding<T extends SearchFriendActivity> implements Unbinder {
  protected T target;

  public SearchFriendActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.searchLinaerLayout = finder.findRequiredViewAsType(source, R.id.searchLinaerLayout, "field 'searchLinaerLayout'", SearchLinearLayout.class);
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.headImage = finder.findRequiredViewAsType(source, R.id.headimage, "field 'headImage'", SimpleDraweeView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    target.firstPinyinTextView = finder.findRequiredViewAsType(source, R.id.firstPinyin, "field 'firstPinyinTextView'", TextView.class);
    target.isSelected = finder.findRequiredViewAsType(source, R.id.isSelected, "field 'isSelected'", ImageView.class);
    target.error = finder.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, since it is null only after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchLinaerLayout = null;
    target.mainLayout = null;
    target.headImage = null;
    target.userName = null;
    target.firstPinyinTextView = null;
    target.isSelected = null;
    target.error = null;

    this.target = null;
  }
}
