/*
 * Binds an EditVideoInfoActivity's fields and click handlers to views found by id in the given
 * source, and undoes both in unbind. Six views only fill fields. Three images both fill a field
 * and forward clicks. Three more views forward clicks to the summary, tag and cover methods
 * without any field. Each clickable view is also kept in a private field here, because unbind
 * needs it to detach its listener, and a second unbind call throws.
 */
package com.selnevo.amaze.module.upload;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

import org.apmem.tools.layouts.FlowLayout;

public class EditVideoInfoUnbinder<T extends EditVideoInfoActivity> implements Unbinder {
  protected T target;

  private View openToAllView;

  private View friendOnlyView;

  private View selfOnlyView;

  private View summaryItemView;

  private View tagAreaView;

  private View changeCoverView;

  public EditVideoInfoUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.coverImage = finder.findRequiredViewAsType(source, R.id.cover, "field 'coverImage'", ImageView.class);
    // tagsLayout must be a FlowLayout from the apmem layouts library, and a view of any other
    // class under that id fails the typed lookup.
    target.tagsLayout = finder.findRequiredViewAsType(source, R.id.tags, "field 'tagsLayout'", FlowLayout.class);
    target.tagsHint = finder.findRequiredViewAsType(source, R.id.tagshint, "field 'tagsHint'", TextView.class);
    target.titleEdit = finder.findRequiredViewAsType(source, R.id.titleedit, "field 'titleEdit'", EditText.class);
    target.summaryEdit = finder.findRequiredViewAsType(source, R.id.summaryedit, "field 'summaryEdit'", EditText.class);
    target.countTextView = finder.findRequiredViewAsType(source, R.id.count, "field 'countTextView'", TextView.class);
    // A view that is both a field and a click target is found once, untyped, and then cast for the
    // field, so the field and the listener share the same instance.
    view = finder.findRequiredView(source, R.id.image_1, "field 'openToAll' and method 'clickOpen'");
    target.openToAll = finder.castView(view, R.id.image_1, "field 'openToAll'", ImageView.class);
    openToAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickOpen();
      }
    });
    target.openToAllSel = finder.findRequiredViewAsType(source, R.id.image_1_selected, "field 'openToAllSel'", ImageView.class);
    // clickferend must match the activity's method name exactly, and renaming one side without the
    // other breaks compilation.
    view = finder.findRequiredView(source, R.id.image_2, "field 'friendOnly' and method 'clickferend'");
    target.friendOnly = finder.castView(view, R.id.image_2, "field 'friendOnly'", ImageView.class);
    friendOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickferend();
      }
    });
    target.friendOnlySel = finder.findRequiredViewAsType(source, R.id.image_2_selected, "field 'friendOnlySel'", ImageView.class);
    view = finder.findRequiredView(source, R.id.image_3, "field 'selfOnly' and method 'clickSelf'");
    target.selfOnly = finder.castView(view, R.id.image_3, "field 'selfOnly'", ImageView.class);
    selfOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickSelf();
      }
    });
    target.selfOnlySel = finder.findRequiredViewAsType(source, R.id.image_3_selected, "field 'selfOnlySel'", ImageView.class);
    // item3, tagarea and change_cover have no activity field, so only these private fields reach
    // them later.
    view = finder.findRequiredView(source, R.id.item3, "method 'editSummary'");
    summaryItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.editSummary();
      }
    });
    view = finder.findRequiredView(source, R.id.tagarea, "method 'selectTags'");
    tagAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectTags();
      }
    });
    view = finder.findRequiredView(source, R.id.change_cover, "method 'changeCover'");
    changeCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changeCover();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because its last step sets the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coverImage = null;
    target.tagsLayout = null;
    target.tagsHint = null;
    target.titleEdit = null;
    target.summaryEdit = null;
    target.countTextView = null;
    target.openToAll = null;
    target.openToAllSel = null;
    target.friendOnly = null;
    target.friendOnlySel = null;
    target.selfOnly = null;
    target.selfOnlySel = null;

    // Each listener is detached before its view reference is dropped, so the views no longer call
    // into the activity after unbind.
    openToAllView.setOnClickListener(null);
    openToAllView = null;
    friendOnlyView.setOnClickListener(null);
    friendOnlyView = null;
    selfOnlyView.setOnClickListener(null);
    selfOnlyView = null;
    summaryItemView.setOnClickListener(null);
    summaryItemView = null;
    tagAreaView.setOnClickListener(null);
    tagAreaView = null;
    changeCoverView.setOnClickListener(null);
    changeCoverView = null;

    this.target = null;
  }

}
