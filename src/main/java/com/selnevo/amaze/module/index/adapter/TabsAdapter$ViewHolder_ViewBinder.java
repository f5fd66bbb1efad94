/*
 * Casts the bind target to TabsAdapter.ViewHolder and returns a TabsAdapterViewHolderUnbinder,
 * whose constructor has already filled the holder's four view fields.
 */
package com.selnevo.amaze.module.index.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabsAdapter$ViewHolder_ViewBinder
  implements ViewBinder
{
  public Unbinder createUnbinder(Finder finder, TabsAdapter.ViewHolder target, Object source)
  {
    return new TabsAdapterViewHolderUnbinder(target, finder, source);
  }
  
  @Override
  public Unbinder bind(final Finder finder, Object target, Object source)
  {
    return createUnbinder(finder, (TabsAdapter.ViewHolder)target, source);
  }
}
