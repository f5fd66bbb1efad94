/*
 * Looks up mainLayout on RecommendItemAdapter.ViewHolder in the constructor, throwing through
 * findRequiredViewAsType if the inflated layout lacks it; unbind() nulls the field and drops the
 * target.
 */
package com.selnevo.amaze.module.index.adapter;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selnevo.amaze.R;

public class RecommendItemAdapterViewHolderUnbinder<T extends RecommendItemAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public RecommendItemAdapterViewHolderUnbinder(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    target.mainLayout = null;
    this.target = null;
  }
}
