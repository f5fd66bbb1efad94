/*
 * Binds the info header of the detail screen: the constructor fills the target holder's text,
 * image and container fields by id and attaches debounced click listeners to five views, and
 * unbind reverses the work. unbind nulls every field that the constructor set, removes each
 * installed listener, and finally drops the target reference. The constructor has to run before
 * unbind, and unbind can run only once, because it reads this.target, which it sets to null at the
 * end.
 */
package com.selnevo.amaze.module.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * The bound type lets the binding assign the InfoViewHolder fields directly, so those fields must
 * be visible from this package.
 */
public class InfoViewHolderBinding<T extends InfoViewHolder> implements Unbinder {
  protected T target;

  private View downloadView;

  private View avatarView;

  private View subcribeButtonView;

  private View authorNameView;

  private View viewDownloadView;

  public InfoViewHolderBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.owner = finder.findRequiredViewAsType(source, R.id.owner, "field 'owner'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desp = finder.findRequiredViewAsType(source, R.id.desp, "field 'desp'", TextView.class);
    target.tagsView = finder.findRequiredViewAsType(source, R.id.tags, "field 'tagsView'", ViewGroup.class);
    View view;
    // The download image is cast for the target field, while the uncast view is kept in
    // downloadView so its listener can be removed in unbind.
    view = finder.findRequiredView(source, R.id.download, "field 'downloadImage' and method 'download'");
    target.downloadImage = finder.castView(view, R.id.download, "field 'downloadImage'", ImageView.class);
    downloadView = view;
    downloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.download();
      }
    });
    target.downloadText = finder.findRequiredViewAsType(source, R.id.downloadtext, "field 'downloadText'", TextView.class);
    target.downloadSize = finder.findRequiredViewAsType(source, R.id.downloadsize, "field 'downloadSize'", TextView.class);
    target.indexArea = finder.findRequiredView(source, R.id.indexarea, "field 'indexArea'");
    target.staff = finder.findRequiredViewAsType(source, R.id.staff, "field 'staff'", TextView.class);
    target.despArea = finder.findRequiredView(source, R.id.desparea, "field 'despArea'");
    target.despBrief = finder.findRequiredViewAsType(source, R.id.despbrief, "field 'despBrief'", TextView.class);
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'viewAuthor'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'", SimpleDraweeView.class);
    avatarView = view;
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewAuthor();
      }
    });
    // The id comment_v is stored into ownerVView as an ImageView.
    target.ownerVView = finder.findRequiredViewAsType(source, R.id.comment_v, "field 'ownerVView'", ImageView.class);
    view = finder.findRequiredView(source, R.id.subcribebtn, "field 'subcribeButton' and method 'subcribe'");
    target.subcribeButton = finder.castView(view, R.id.subcribebtn, "field 'subcribeButton'", TextView.class);
    subcribeButtonView = view;
    subcribeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.subcribe();
      }
    });
    view = finder.findRequiredView(source, R.id.authorname, "field 'authorName' and method 'onAuthorName'");
    target.authorName = finder.castView(view, R.id.authorname, "field 'authorName'", TextView.class);
    authorNameView = view;
    authorNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAuthorName();
      }
    });
    target.authorDesp = finder.findRequiredViewAsType(source, R.id.authordesp, "field 'authorDesp'", TextView.class);
    // viewdownload is bound only to a method, so unbind removes its listener without clearing any
    // target field.
    view = finder.findRequiredView(source, R.id.viewdownload, "method 'viewDownload'");
    viewDownloadView = view;
    viewDownloadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewDownload();
      }
    });
  }

  /**
   * A second call dereferences a null target and throws NullPointerException.
   */
  @Override
  public void unbind() {
    // The local copy keeps the target reachable while its fields are cleared, before this.target
    // is dropped at the end.
    T target = this.target;

    target.owner = null;
    target.title = null;
    target.desp = null;
    target.tagsView = null;
    target.downloadImage = null;
    target.downloadText = null;
    target.downloadSize = null;
    target.indexArea = null;
    target.staff = null;
    target.despArea = null;
    target.despBrief = null;
    target.avatar = null;
    target.ownerVView = null;
    target.subcribeButton = null;
    target.authorName = null;
    target.authorDesp = null;

    // Removing each listener releases the anonymous class that captured the target, so views that
    // outlive the holder stop calling into it.
    downloadView.setOnClickListener(null);
    downloadView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    subcribeButtonView.setOnClickListener(null);
    subcribeButtonView = null;
    authorNameView.setOnClickListener(null);
    authorNameView = null;
    viewDownloadView.setOnClickListener(null);
    viewDownloadView = null;

    // Cleared last, after the listener views, so the binding holds no reference to the holder once
    // unbind returns.
    this.target = null;
  }
}
