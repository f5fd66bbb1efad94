/*
 * Fills a search row holder's layout and text view from source. On unbind, it nulls them along
 * with its target, so the views are released.
 */
package com.selnevo.support.accountuimodule.ui.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.support.accountuimodule.R;

public class SearchOnlyClickableViewHolder_ViewBinding<T extends SearchOnlyClickableViewHolder> implements Unbinder {
  protected T target;

  public SearchOnlyClickableViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails when the id is missing or the view has another type, instead of
    // storing null.
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.search_textview = finder.findRequiredViewAsType(source, R.id.search_textview, "field 'search_textview'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.searchLayout = null;
    target.search_textview = null;
    this.target = null;
  }
}
