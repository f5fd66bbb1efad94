/*
 * Fills the one image field of a ProcessingViewHolder from the layout source and nulls it again
 * when unbind is called.
 */
package com.selnevo.amaze.widgets.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class ProcessingViewHolderUnbinder<T extends ProcessingViewHolder> implements Unbinder {
  protected T target;

  public ProcessingViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The layout id is image while the field is simpleDraweeView; the quoted string names the
    // field for the lookup's failure message.
    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.image, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    target.simpleDraweeView = null;
    this.target = null;
  }

}
