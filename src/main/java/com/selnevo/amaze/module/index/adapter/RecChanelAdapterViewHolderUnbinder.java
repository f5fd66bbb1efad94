/*
 * Binds RecChanelAdapter.ViewHolder's label and delete icon by id in the constructor, where a
 * missing view makes findRequiredViewAsType throw; unbind() nulls both fields and the target, so
 * it is meant to be called once.
 */
package com.selnevo.amaze.module.index.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class RecChanelAdapterViewHolderUnbinder<T extends RecChanelAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public RecChanelAdapterViewHolderUnbinder(T target, Finder finder, Object source)
  {
    this.target = target;
    target.textView = finder.findRequiredViewAsType(source, R.id.tagtext, "field 'textView'", TextView.class);
    target.delTag = finder.findRequiredViewAsType(source, R.id.del_tag, "field 'delTag'", ImageView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    target.textView = null;
    target.delTag = null;
    this.target = null;
  }
}
