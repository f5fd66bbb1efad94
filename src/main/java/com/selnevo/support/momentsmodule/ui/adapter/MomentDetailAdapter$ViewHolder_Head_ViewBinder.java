package com.selnevo.support.momentsmodule.ui.adapter;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Creates the binding for a header holder. The returned Unbinder clears its fields.
 */
public final class MomentDetailAdapter$ViewHolder_Head_ViewBinder implements c<MomentDetailAdapter.ViewHolder_Head> {
  @Override public Unbinder bind(b finder, MomentDetailAdapter.ViewHolder_Head target,
      Object source) {
    return new MomentDetailAdapter$ViewHolder_Head_ViewBinding<>(target, finder, source);
  }
}
