/*
 * Looks up the three views of a topic row by id in the source and stores them on the holder, then
 * sets them back to null on unbind.
 */
package com.selnevo.moments_topic.ui.weight;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;

public class MomentTopicSlideView$ItemViewHolder_ViewBinding<T extends MomentTopicSlideView.ItemViewHolder> implements Unbinder {
  protected T target;

  public MomentTopicSlideView$ItemViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the row layout or the view has another
    // type, so the layout must contain all three ids with these types.
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.text = finder.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainLayout = null;
    target.simpleDraweeView = null;
    target.text = null;

    this.target = null;
  }
}
