/*
 * Finds each required view of PublishMomentActivity by resource id, stores it in the activity's
 * package-visible fields, and connects click listeners to the activity's handler methods. Views
 * that have click handlers are also kept in private fields, because unbind needs them to remove
 * the listeners after the activity's fields are nulled. unbind clears everything and can run only
 * once.
 */
package com.selnevo.moments_topic.ui;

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
import com.selnevo.moments_topic.R;
import com.selnevo.support.momentsmodule.ui.weight.ScrollViewWithScrollListener;

// Generated code from Butter Knife. Do not modify!
public class PublishMomentActivity_ViewBinding<T extends PublishMomentActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each *ClickView field keeps a clicked view so unbind can remove its listener. addTopic has one
   * even though the activity has no field for it.
   */
  private View previousNavClickView;

  private View nextNavTextClickView;

  private View sharetoLayoutClickView;

  private View publishmomentAddamazevideoClickView;

  private View publishMomentAddPhotoClickView;

  private View publishMomentAddPhotoCancelClickView;

  private View addTopicClickView;

  public PublishMomentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the layout lacks the id.
    // The view is looked up once and then cast, because it is needed as both the field value and
    // the click source.
    view = finder.findRequiredView(source, R.id.previous_nav, "field 'previousNav' and method 'onPreviousNav'");
    target.previousNav = finder.castView(view, R.id.previous_nav, "field 'previousNav'", ImageView.class);
    previousNavClickView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been reset, so a fast double tap on send does not call onNextNavText twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousNav();
      }
    });
    view = finder.findRequiredView(source, R.id.next_nav_text, "field 'nextNavText' and method 'onNextNavText'");
    target.nextNavText = finder.castView(view, R.id.next_nav_text, "field 'nextNavText'", TextView.class);
    nextNavTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextNavText();
      }
    });
    // Views with no click handler are found and cast in one call and are not stored in a private
    // field.
    target.toolBarTitle = finder.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.countTextView = finder.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    view = finder.findRequiredView(source, R.id.shareto_layout, "field 'sharetoLayout' and method 'onSharetoLayout'");
    target.sharetoLayout = finder.castView(view, R.id.shareto_layout, "field 'sharetoLayout'", LinearLayout.class);
    sharetoLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharetoLayout();
      }
    });
    target.scrollViewWithScrollListener = finder.findRequiredViewAsType(source, R.id.scrollViewWithScrollListener, "field 'scrollViewWithScrollListener'", ScrollViewWithScrollListener.class);
    view = finder.findRequiredView(source, R.id.publishmoment_addamazevideo, "field 'publishmomentAddamazevideo' and method 'onPublishMomentAddAmazeVideo'");
    target.publishmomentAddamazevideo = finder.castView(view, R.id.publishmoment_addamazevideo, "field 'publishmomentAddamazevideo'", ImageView.class);
    publishmomentAddamazevideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishMomentAddAmazeVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.publishmoment_addphoto, "field 'publishMomentAddPhoto' and method 'onPublishMomentAddPhoto'");
    target.publishMomentAddPhoto = finder.castView(view, R.id.publishmoment_addphoto, "field 'publishMomentAddPhoto'", ImageView.class);
    publishMomentAddPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishMomentAddPhoto();
      }
    });
    target.photoRecyclerView = finder.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    target.addTypeLayout = finder.findRequiredViewAsType(source, R.id.addtype_layout, "field 'addTypeLayout'", LinearLayout.class);
    target.addPhotoLayout = finder.findRequiredViewAsType(source, R.id.addphoto_layout, "field 'addPhotoLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.publishmoment_addphoto_cancel, "field 'publishMomentAddPhotoCancel' and method 'onPublishMomentAddPhotoCancel'");
    target.publishMomentAddPhotoCancel = finder.castView(view, R.id.publishmoment_addphoto_cancel, "field 'publishMomentAddPhotoCancel'", TextView.class);
    publishMomentAddPhotoCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.forwardSummary = finder.findRequiredViewAsType(source, R.id.forwardSummary, "field 'forwardSummary'", TextView.class);
    // This view is only wired for clicks and never stored on the activity, so the message names
    // just the method.
    view = finder.findRequiredView(source, R.id.addTopic, "method 'onAddTopic'");
    addTopicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTopic();
      }
    });
  }

  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on the nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, activity code that touches these fields gets null, so it must not run after
    // unbinding.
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
    target.forwardSummary = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable through them.
    previousNavClickView.setOnClickListener(null);
    previousNavClickView = null;
    nextNavTextClickView.setOnClickListener(null);
    nextNavTextClickView = null;
    sharetoLayoutClickView.setOnClickListener(null);
    sharetoLayoutClickView = null;
    publishmomentAddamazevideoClickView.setOnClickListener(null);
    publishmomentAddamazevideoClickView = null;
    publishMomentAddPhotoClickView.setOnClickListener(null);
    publishMomentAddPhotoClickView = null;
    publishMomentAddPhotoCancelClickView.setOnClickListener(null);
    publishMomentAddPhotoCancelClickView = null;
    addTopicClickView.setOnClickListener(null);
    addTopicClickView = null;

    this.target = null;
  }
}
