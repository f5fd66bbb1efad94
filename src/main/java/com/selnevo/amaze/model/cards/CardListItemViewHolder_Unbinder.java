/*
 * Fills the view fields of a CardListItemViewHolder from a source view and clears them again. The
 * constructor keeps the target and assigns each field by looking up its id through the Finder. For
 * typed fields the lookup also checks the view's type. unbind later sets each of those fields and
 * the stored target to null, so the holder stops holding the views. The ViewBinder in this package
 * creates instances, and the Unbinder it returns is what callers keep for the later unbind call.
 */
package com.selnevo.amaze.model.cards;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class CardListItemViewHolder_Unbinder<T extends CardListItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup passes the field's name as text for the Finder's messages; optional lookups yield
   * null when source has no view with that id.
   */
  public CardListItemViewHolder_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findOptionalViewAsType(source, R.id.videotitle, "field 'title'", TextView.class);
    target.cover = finder.findOptionalViewAsType(source, R.id.videocover, "field 'cover'", SimpleDraweeView.class);
    target.rankBackground = finder.findOptionalViewAsType(source, R.id.rankbg, "field 'rankBackground'", ImageView.class);
    target.rankNumber = finder.findOptionalViewAsType(source, R.id.rank, "field 'rankNumber'", TextView.class);
    target.rank1Image = finder.findOptionalViewAsType(source, R.id.rank1, "field 'rank1Image'", ImageView.class);
    target.rank2Image = finder.findOptionalViewAsType(source, R.id.rank2, "field 'rank2Image'", ImageView.class);
    target.duation = finder.findOptionalViewAsType(source, R.id.videoduration, "field 'duation'", TextView.class);
    target.viewIcon = finder.findOptionalViewAsType(source, R.id.viewicon, "field 'viewIcon'", ImageView.class);
    target.feelIcon = finder.findOptionalViewAsType(source, R.id.feelicon, "field 'feelIcon'", ImageView.class);
    target.viewCount = finder.findOptionalViewAsType(source, R.id.viewcount, "field 'viewCount'", TextView.class);
    target.feelCount = finder.findOptionalViewAsType(source, R.id.feelcount, "field 'feelCount'", TextView.class);
    // refreshHintView and dividerView are plain View fields, so they use findOptionalView with no
    // type check.
    target.refreshHintView = finder.findOptionalView(source, R.id.refreshhint);
    target.refreshHintTextView = finder.findOptionalViewAsType(source, R.id.refreshhinttext, "field 'refreshHintTextView'", TextView.class);
    target.autherCover = finder.findOptionalViewAsType(source, R.id.authercover, "field 'autherCover'", SimpleDraweeView.class);
    target.bigVView = finder.findOptionalViewAsType(source, R.id.bigV, "field 'bigVView'", ImageView.class);
    target.authorNameView = finder.findOptionalViewAsType(source, R.id.authorname, "field 'authorNameView'", TextView.class);
    target.followTextView = finder.findOptionalViewAsType(source, R.id.followtext, "field 'followTextView'", TextView.class);
    target.dividerView = finder.findOptionalView(source, R.id.divider);
    target.authorInfo = finder.findOptionalViewAsType(source, R.id.author_info, "field 'authorInfo'", RelativeLayout.class);
    // edit_video is the only lookup through findRequiredViewAsType. It matches the one holder field without
    // @Nullable.
    target.editVideoView = finder.findRequiredViewAsType(source, R.id.edit_video, "field 'editVideoView'", ImageView.class);
    target.visibleText = finder.findOptionalViewAsType(source, R.id.visiable, "field 'visibleText'", TextView.class);
  }

  /**
   * Nulls every field set in the constructor, then the target; a second unbind call reads a null
   * target and throws NullPointerException.
   */
  @Override
  public void unbind() {
    // The local copy lets the method clear this.target last while still reaching the holder.
    T target = this.target;
    target.title = null;
    target.cover = null;
    target.rankBackground = null;
    target.rankNumber = null;
    target.rank1Image = null;
    target.rank2Image = null;
    target.duation = null;
    target.viewIcon = null;
    target.feelIcon = null;
    target.viewCount = null;
    target.feelCount = null;
    target.refreshHintView = null;
    target.refreshHintTextView = null;
    target.autherCover = null;
    target.bigVView = null;
    target.authorNameView = null;
    target.followTextView = null;
    target.dividerView = null;
    target.authorInfo = null;
    target.editVideoView = null;
    target.visibleText = null;
    this.target = null;
  }
}
