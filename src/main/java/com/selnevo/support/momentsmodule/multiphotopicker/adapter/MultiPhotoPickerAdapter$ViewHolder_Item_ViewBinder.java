package com.selnevo.support.momentsmodule.multiphotopicker.adapter;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

/**
 * Each call builds a new ViewHolder_Item_ViewBinding for the given target and keeps no state.
 */
public final class MultiPhotoPickerAdapter$ViewHolder_Item_ViewBinder implements c<MultiPhotoPickerAdapter.ViewHolder_Item> {
    @Override
    public Unbinder bind(b finder, MultiPhotoPickerAdapter.ViewHolder_Item target, Object source) {
        return new MultiPhotoPickerAdapter$ViewHolder_Item_ViewBinding<>(target, finder, source);
    }
}
