/*
 * Finds each view of PublishMomentActivity by resource id, stores it in the matching activity
 * field, and attaches click listeners that call the matching activity methods. The constructor
 * does all of the binding in one pass. unbind undoes it: it nulls every field, removes the six
 * click listeners and drops the target. Each clickable view is also kept in a private field so
 * that its listener can be removed later. unbind works once; a second call finds target null and
 * throws IllegalStateException.
 */
package com.selnevo.support.momentsmodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.ui.weight.ScrollViewWithScrollListener;

public class PublishMomentActivity_ViewBinding<T extends PublishMomentActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach its click listener; the same holds for the five View fields
   * below.
   */
  private View previousNavView;

  private View nextNavTextView;

  private View sharetoLayoutView;

  private View addAmazeVideoView;

  private View addPhotoView;

  private View addPhotoCancelView;

  public PublishMomentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into its field, saved for unbind,
    // and then given its listener.
    View view;
    // findRequiredView fails when the id is not in the layout; the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap calls onPreviousNav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviousNav();
      }
    });
    view = finder.findRequiredView(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.castView(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    nextNavTextView = view;
    // Send tap; onNextNavText also ignores it while the button is selected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextNavText();
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.countTextView = finder.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.shareto_layout, "field 'sharetoLayout' and method 'onSharetoLayout'");
    target.sharetoLayout = finder.castView(view, R.id.shareto_layout, "field 'sharetoLayout'", LinearLayout.class);
    sharetoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSharetoLayout();
      }
    });
    target.scrollViewWithScrollListener = finder.findRequiredViewAsType(source, R.id.scrollViewWithScrollListener, "field 'scrollViewWithScrollListener'", ScrollViewWithScrollListener.class);
    view = finder.findRequiredView(source, R.id.publishmoment_addamazevideo, "field 'publishmomentAddamazevideo' and method 'onPublishMomentAddAmazeVideo'");
    target.publishmomentAddamazevideo = finder.castView(view, R.id.publishmoment_addamazevideo, "field 'publishmomentAddamazevideo'", ImageView.class);
    addAmazeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPublishMomentAddAmazeVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.publishmoment_addphoto, "field 'publishMomentAddPhoto' and method 'onPublishMomentAddPhoto'");
    target.publishMomentAddPhoto = finder.castView(view, R.id.publishmoment_addphoto, "field 'publishMomentAddPhoto'", ImageView.class);
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPublishMomentAddPhoto();
      }
    });
    target.photoRecyclerView = finder.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    target.addTypeLayout = finder.findRequiredViewAsType(source, R.id.addtype_layout, "field 'addTypeLayout'", LinearLayout.class);
    target.addPhotoLayout = finder.findRequiredViewAsType(source, R.id.addphoto_layout, "field 'addPhotoLayout'", LinearLayout.class);
    // Cancel link shown beside the photo and video panels; its click returns the activity to the
    // type chooser.
    view = finder.findRequiredView(source, R.id.publishmoment_addphoto_cancel, "field 'publishMomentAddPhotoCancel' and method 'onPublishMomentAddPhotoCancel'");
    target.publishMomentAddPhotoCancel = finder.castView(view, R.id.publishmoment_addphoto_cancel, "field 'publishMomentAddPhotoCancel'", TextView.class);
    addPhotoCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPublishMomentAddPhotoCancel();
      }
    });
    target.addAmazeVideoLayout = finder.findRequiredViewAsType(source, R.id.addamazevideo_layout, "field 'addAmazeVideoLayout'", LinearLayout.class);
    target.amazeVideoImage = finder.findRequiredViewAsType(source, R.id.amazevideo_image, "field 'amazeVideoImage'", SimpleDraweeView.class);
    target.amazeVideoTitle = finder.findRequiredViewAsType(source, R.id.amazevideo_title, "field 'amazeVideoTitle'", TextView.class);
    target.amazeVideoFeelCount = finder.findRequiredViewAsType(source, R.id.amazevideo_feelcount, "field 'amazeVideoFeelCount'", TextView.class);
    target.amazeVideoViewCount = finder.findRequiredViewAsType(source, R.id.amazevideo_viewcount, "field 'amazeVideoViewCount'", TextView.class);
    target.sharetoTextView = finder.findRequiredViewAsType(source, R.id.shareto_textView, "field 'sharetoTextView'", TextView.class);
    target.introduceLayout = finder.findRequiredViewAsType(source, R.id.introduce_layout, "field 'introduceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity must not touch any bound view field.
    target.previousNav = null;
    target.nextNavText = null;
    target.toolBarTitle = null;
    target.editText = null;
    target.countTextView = null;
    target.sharetoLayout = null;
    target.scrollViewWithScrollListener = null;
    target.publishmomentAddamazevideo = null;
    target.publishMomentAddPhoto = null;
    target.photoRecyclerView = null;
    target.addTypeLayout = null;
    target.addPhotoLayout = null;
    target.publishMomentAddPhotoCancel = null;
    target.addAmazeVideoLayout = null;
    target.amazeVideoImage = null;
    target.amazeVideoTitle = null;
    target.amazeVideoFeelCount = null;
    target.amazeVideoViewCount = null;
    target.sharetoTextView = null;
    target.introduceLayout = null;

    // The listeners capture the target, so removing them means the views no longer hold the
    // activity through them.
    previousNavView.setOnClickListener(null);
    previousNavView = null;
    nextNavTextView.setOnClickListener(null);
    nextNavTextView = null;
    sharetoLayoutView.setOnClickListener(null);
    sharetoLayoutView = null;
    addAmazeVideoView.setOnClickListener(null);
    addAmazeVideoView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    addPhotoCancelView.setOnClickListener(null);
    addPhotoCancelView = null;

    // Marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
