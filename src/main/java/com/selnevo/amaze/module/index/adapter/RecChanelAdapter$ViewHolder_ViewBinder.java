package com.selnevo.amaze.module.index.adapter;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c;

/**
 * Passes a generic bind call to this holder's unbinder. The target must be a
 * RecChanelAdapter.ViewHolder, or the cast throws ClassCastException.
 */
public final class RecChanelAdapter$ViewHolder_ViewBinder
  implements c
{
  public Unbinder createUnbinder(b_2 finder, RecChanelAdapter.ViewHolder target, Object source)
  {
    return new RecChanelAdapterViewHolderUnbinder(target, finder, source);
  }
  
  @Override
  public Unbinder bind(final b_2 finder, Object target, Object source)
  {
    return createUnbinder(finder, (RecChanelAdapter.ViewHolder)target, source);
  }
}
