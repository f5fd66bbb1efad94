/*
 * Looks up four FlowLayout views by id during construction and stores them in TagsActivity's
 * fields; unbind nulls the same four fields and then the held target.
 */
package com.selnevo.amaze.module.upload;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;
import org.apmem.tools.layouts.FlowLayout;

/**
 * Binds the four tag flow layouts of TagsActivity: selected, art, age and style.
 */
public class TagsUnbinder<T extends TagsActivity> implements Unbinder {
  protected T target;

  public TagsUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires a FlowLayout with that id; a missing or differently typed view fails
    // with its quoted field description.
    target.selectedLayout = finder.findRequiredViewAsType(source, R.id.selected_layout, "field 'selectedLayout'", FlowLayout.class);
    target.artLayout = finder.findRequiredViewAsType(source, R.id.art_layout, "field 'artLayout'", FlowLayout.class);
    target.ageLayout = finder.findRequiredViewAsType(source, R.id.age_layout, "field 'ageLayout'", FlowLayout.class);
    target.styleLayout = finder.findRequiredViewAsType(source, R.id.style_layout, "field 'styleLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    // There is no null check here, so unbind is intended for a single call.
    T target = this.target;

    target.selectedLayout = null;
    target.artLayout = null;
    target.ageLayout = null;
    target.styleLayout = null;

    this.target = null;
  }
}
