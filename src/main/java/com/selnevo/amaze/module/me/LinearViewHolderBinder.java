package com.selnevo.amaze.module.me;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

/**
 * Binds a list row of MyVideoPresenter. The cover here comes from videocover, not from the grid
 * cell's cover id.
 */
public class LinearViewHolderBinder<T extends MyVideoPresenter.LinearViewHolder> implements Unbinder {
  protected T target;

  public LinearViewHolderBinder(T target, b_2 finder, Object source) {
    this.target = target;

    // This is the only lookup in the row with no type argument.
    target.rankArea = finder.a(source, R.id.rankarea, "field 'rankArea'");
    target.title = finder.b(source, R.id.videotitle, "field 'title'", TextView.class);
    target.cover = finder.b(source, R.id.videocover, "field 'cover'", SimpleDraweeView.class);
    target.duation = finder.b(source, R.id.videoduration, "field 'duation'", TextView.class);
    target.viewCount = finder.b(source, R.id.viewcount, "field 'viewCount'", TextView.class);
    target.feelCount = finder.b(source, R.id.feelcount, "field 'feelCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.rankArea = null;
    target.title = null;
    target.cover = null;
    target.duation = null;
    target.viewCount = null;
    target.feelCount = null;
    this.target = null;
  }

}
