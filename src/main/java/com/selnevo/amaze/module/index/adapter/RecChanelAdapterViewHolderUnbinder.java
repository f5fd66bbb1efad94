package com.selnevo.amaze.module.index.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.selnevo.amaze.R;

public class RecChanelAdapterViewHolderUnbinder<T extends RecChanelAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public RecChanelAdapterViewHolderUnbinder(T target, b_2 finder, Object source)
  {
    this.target = target;
    target.textView = finder.b(source, R.id.tagtext, "field 'textView'", TextView.class);
    target.delTag = finder.b(source, R.id.del_tag, "field 'delTag'", ImageView.class);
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
