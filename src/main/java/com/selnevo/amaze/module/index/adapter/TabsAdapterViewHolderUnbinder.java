/*
 * Binds TabsAdapter.ViewHolder's label, cover, line cover and delete button by id in the
 * constructor, where findRequiredViewAsType throws if the item layout lacks any of them. unbind()
 * nulls all four fields and then the target, releasing the holder's view references, so it is
 * meant to be called once.
 */
package com.selnevo.amaze.module.index.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.amaze.R;

public class TabsAdapterViewHolderUnbinder<T extends TabsAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public TabsAdapterViewHolderUnbinder(T target, Finder finder, Object source)
  {
    this.target = target;
    target.textView = finder.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.cover = finder.findRequiredViewAsType(source, R.id.cover, "field 'cover'", SimpleDraweeView.class);
    target.lineCover = finder.findRequiredViewAsType(source, R.id.linecover, "field 'lineCover'", SimpleDraweeView.class);
    target.deleteButton = finder.findRequiredViewAsType(source, R.id.delete, "field 'deleteButton'", ImageButton.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    target.textView = null;
    target.cover = null;
    target.lineCover = null;
    target.deleteButton = null;
    this.target = null;
  }
}
