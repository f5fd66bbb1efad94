/*
 * Assigns AddTagActivity's newTagEdit from the tag_edit view during construction; unbind clears it
 * and refuses a repeat call.
 */
package com.selnevo.amaze.module.upload;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

/**
 * Binds the new tag input of AddTagActivity.
 */
public class AddTagActivity_Unbinder<T extends AddTagActivity> implements Unbinder {
  protected T target;

  public AddTagActivity_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Fails with the quoted field description if tag_edit is missing or is not an EditText.
    target.newTagEdit = finder.findRequiredViewAsType(source, R.id.tag_edit, "field 'newTagEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second one throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newTagEdit = null;

    this.target = null;
  }
}
