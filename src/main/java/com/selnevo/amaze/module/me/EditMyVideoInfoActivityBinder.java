/*
 * Binds an EditMyVideoInfoActivity layout: title and right and left bar buttons, title and
 * description edits, cover image, tag flow layout, and three clickable images (image_1 to
 * image_3), each paired with a selected-state image. The constructor finds each id in source
 * through the Finder and assigns typed references on target. Clickable views are also kept in
 * binder fields so unbind can detach their DebouncingOnClickListener, each of which calls a
 * no-argument handler on the captured target.
 */
package com.selnevo.amaze.module.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

import org.apmem.tools.layouts.FlowLayout;

public class EditMyVideoInfoActivityBinder<T extends EditMyVideoInfoActivity> implements Unbinder {
  protected T target;

  private View rightTextButView;

  private View leftButView;

  private View openToAllClickView;

  private View friendOnlyClickView;

  private View selfOnlyClickView;

  private View changeCoverView;

  private View tagAreaView;

  /**
   * Lookups throw IllegalStateException for a missing id or a wrong view class, so every id used
   * here must exist in source. finder is not final here because no listener calls castParam.
   */
  public EditMyVideoInfoActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleTextView = finder.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    View view;
    // right_text_but and left_but are both stored on target and clickable; their clicks go to
    // rightButtonClick and leftButtonClick.
    view = finder.findRequiredView(source, R.id.right_text_but, "field 'rightTextBut' and method 'rightButtonClick'");
    target.rightTextBut = finder.castView(view, R.id.right_text_but, "field 'rightTextBut'", TextView.class);
    rightTextButView = view;
    rightTextButView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rightButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.left_but, "field 'backView' and method 'leftButtonClick'");
    target.backView = finder.castView(view, R.id.left_but, "field 'backView'", ImageView.class);
    leftButView = view;
    leftButView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.leftButtonClick();
      }
    });
    // tags is checked against the third-party FlowLayout class, so the layout must use that exact
    // view type.
    target.tagsLayout = finder.findRequiredViewAsType(source, R.id.tags, "field 'tagsLayout'", FlowLayout.class);
    target.tagsHint = finder.findRequiredViewAsType(source, R.id.tagshint, "field 'tagsHint'", TextView.class);
    target.edtiPlTitle = finder.findRequiredViewAsType(source, R.id.edit_pl_title, "field 'edtiPlTitle'", EditText.class);
    target.edtiPlDesc = finder.findRequiredViewAsType(source, R.id.edit_pl_desc, "field 'edtiPlDesc'", EditText.class);
    target.cover = finder.findRequiredViewAsType(source, R.id.cover, "field 'cover'", SimpleDraweeView.class);
    // Clicks are wired only on image_1, image_2 and image_3; the matching _selected images get
    // fields but no listener.
    view = finder.findRequiredView(source, R.id.image_1, "field 'openToAll' and method 'clickOpen'");
    target.openToAll = finder.castView(view, R.id.image_1, "field 'openToAll'", ImageView.class);
    openToAllClickView = view;
    openToAllClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOpen();
      }
    });
    target.openToAllSel = finder.findRequiredViewAsType(source, R.id.image_1_selected, "field 'openToAllSel'", ImageView.class);
    view = finder.findRequiredView(source, R.id.image_2, "field 'friendOnly' and method 'clickferend'");
    target.friendOnly = finder.castView(view, R.id.image_2, "field 'friendOnly'", ImageView.class);
    friendOnlyClickView = view;
    friendOnlyClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickferend();
      }
    });
    target.friendOnlySel = finder.findRequiredViewAsType(source, R.id.image_2_selected, "field 'friendOnlySel'", ImageView.class);
    view = finder.findRequiredView(source, R.id.image_3, "field 'selfOnly' and method 'clickSelf'");
    target.selfOnly = finder.castView(view, R.id.image_3, "field 'selfOnly'", ImageView.class);
    selfOnlyClickView = view;
    selfOnlyClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSelf();
      }
    });
    target.selfOnlySel = finder.findRequiredViewAsType(source, R.id.image_3_selected, "field 'selfOnlySel'", ImageView.class);
    // change_cover and tagarea are click-only and get no field on target.
    view = finder.findRequiredView(source, R.id.change_cover, "method 'startChangeCover'");
    changeCoverView = view;
    changeCoverView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startChangeCover();
      }
    });
    view = finder.findRequiredView(source, R.id.tagarea, "method 'selectTags'");
    tagAreaView = view;
    tagAreaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTags();
      }
    });
  }

  /**
   * Listeners are cleared first because each holds the activity through the captured constructor
   * parameter. target is nulled last, so a second call throws NullPointerException.
   */
  @Override
  public void unbind() {
    rightTextButView.setOnClickListener(null);
    leftButView.setOnClickListener(null);
    openToAllClickView.setOnClickListener(null);
    friendOnlyClickView.setOnClickListener(null);
    selfOnlyClickView.setOnClickListener(null);
    changeCoverView.setOnClickListener(null);
    tagAreaView.setOnClickListener(null);

    // Nulling target's view fields leaves the activity holding no views from this layout after
    // unbind.
    target.titleTextView = null;
    target.rightTextBut = null;
    target.backView = null;
    target.tagsLayout = null;
    target.tagsHint = null;
    target.edtiPlTitle = null;
    target.edtiPlDesc = null;
    target.cover = null;
    target.openToAll = null;
    target.openToAllSel = null;
    target.friendOnly = null;
    target.friendOnlySel = null;
    target.selfOnly = null;
    target.selfOnlySel = null;

    target = null;
  }
}
